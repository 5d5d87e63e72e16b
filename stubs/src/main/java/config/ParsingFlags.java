// Stand-in for Tink's internal configuration flags: value holds the flag's AtomicBoolean.
package config;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ParsingFlags {
    public static final ParsingFlags validateKeysetsOnParsing = new ParsingFlags(new AtomicBoolean(false));

    public final Object value;

    private ParsingFlags(Object value) {
        this.value = value;
    }
}
