// Stand-in for ARCore's ArCoreApk. A test sets ArCoreApk.availability (default SUPPORTED_INSTALLED) and declineInstall.
package com.google.ar.core;

import android.app.Activity;
import android.content.Context;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;
import java.util.function.Consumer;

public class ArCoreApk {
    public enum Availability {
        UNKNOWN_ERROR, UNSUPPORTED_DEVICE_NOT_CAPABLE, SUPPORTED_NOT_INSTALLED, SUPPORTED_APK_TOO_OLD, SUPPORTED_INSTALLED;

        public boolean isSupported() { return ordinal() >= SUPPORTED_NOT_INSTALLED.ordinal(); }
    }

    public enum InstallStatus { INSTALLED, INSTALL_REQUESTED }

    public static Availability availability = Availability.SUPPORTED_INSTALLED;
    public static boolean declineInstall;
    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public static ArCoreApk getInstance() { return INSTANCE; }

    public Availability checkAvailability(Context context) { return availability; }

    public void checkAvailabilityAsync(Context context, Consumer<Availability> callback) {
        // Calls back at once on the caller's thread, whereas ARCore may answer later, so code
        // after this call can run before the answer arrives.
        callback.accept(availability);
    }

    /** Not installed: the first request starts the (instant) install and answers INSTALL_REQUESTED. */
    public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall)
            throws UnavailableDeviceNotCompatibleException, UnavailableUserDeclinedInstallationException {
        if (!availability.isSupported()) throw new UnavailableDeviceNotCompatibleException();
        if (availability == Availability.SUPPORTED_INSTALLED) return InstallStatus.INSTALLED;
        if (declineInstall || !userRequestedInstall) throw new UnavailableUserDeclinedInstallationException();
        availability = Availability.SUPPORTED_INSTALLED;
        return InstallStatus.INSTALL_REQUESTED;
    }
}
