// Stand-in for Play Core's AppUpdateInfo.
package appupdate;

public final class AppUpdateInfo {
    public final int updateAvailability;
    public final int installStatus;
    public final Integer versionCode;

    public AppUpdateInfo(int updateAvailability, int installStatus, Integer versionCode) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.versionCode = versionCode;
    }

    /** Both update types are allowed while an update is available or in progress (2 or 3). */
    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        // Ignores the requested type, unlike Play Core, which checks that the info holds an update
        // intent for that type.
        return updateAvailability == 2 || updateAvailability == 3;
    }
}
