// url_launcher_android's Pigeon WebViewOptions (enableJavaScript, enableDomStorage, headers), as ObjectCodec kind 0 encodes it.
package app.codec;

import java.util.Map;

public final class SettingsMessage extends util.PigeonRecord {
    public final boolean enabled;
    public final boolean persistent;
    public final Map values;

    /**
     * Keeps the map reference as given, so later changes the caller makes to that map show up in
     * values.
     */
    public SettingsMessage(boolean enabled, boolean persistent, Map values) {
        this.enabled = enabled; this.persistent = persistent; this.values = values;
    }

    @Override
    protected Object[] fields() {
        // The values are boxed into the array in declaration order.
        return new Object[]{enabled, persistent, values};
    }
}
