// Stand-in for media3's DataSourceInputStream: the loaded data as a stream.
package datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

public class DataStream extends FilterInputStream {
    public DataStream(InputStream in) {
        super(in);
    }
}
