// Stand-in for flutter_local_notifications' PermissionRequestListener.
package com.dexterous.flutterlocalnotifications;

public interface PermissionRequestListener {
    void complete(boolean granted);

    void previousRequestInProgress();
}
