// Stand-in for Tink's PrimitiveWrapper.
package registry;

import app.platform.PlatformBridge;
import app.plugin.PluginDispatcher;
import java.security.GeneralSecurityException;

public interface KeysetWrapper {
    Object wrap(PlatformBridge keyset, PluginDispatcher factory) throws GeneralSecurityException;
}
