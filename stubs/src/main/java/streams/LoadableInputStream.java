// Stand-in for media3's DataSourceInputStream.
package streams;

import java.io.InputStream;

public abstract class LoadableInputStream extends InputStream {
}
