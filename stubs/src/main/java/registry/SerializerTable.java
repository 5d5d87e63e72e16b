// Stand-in for Tink's SerializationRegistry contents: no key parsers are registered in this app.
package registry;

import java.util.HashMap;

public final class SerializerTable {
    public final HashMap<ParserKey, Object> keyParsers = new HashMap<>();
}
