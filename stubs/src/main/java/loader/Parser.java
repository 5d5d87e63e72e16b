// Stand-in for media3's ParsingLoadable.Parser.
package loader;

import android.net.Uri;
import java.io.IOException;

public interface Parser {
    Object parseXml(Uri uri, datasource.DataStream stream) throws IOException;
}
