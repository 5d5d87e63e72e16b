// Stand-in for Play services' module install service proxy.
package modules;

import android.os.IBinder;

public class ModuleServiceProxy extends binder.StubProxy {
    public ModuleServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
    }
}
