// Stand-in for Play Core's AppUpdateService client: the store service, or null when there is none.
package appupdate;

import logging.PlayLogger;
import service.UpdateService;

public final class AppUpdateManagerImpl {
    public static PlayLogger logger = new PlayLogger("AppUpdateService");
    public final UpdateService service;

    public AppUpdateManagerImpl(UpdateService service) {
        this.service = service;
    }
}
