// Stand-in for media3's ParsingLoadable.Parser.
package parsing;

import android.net.Uri;
import java.io.IOException;
import streams.LoadableInputStream;

public interface ResourceParser {
    Object openAsset(Uri uri, LoadableInputStream input) throws IOException;
}
