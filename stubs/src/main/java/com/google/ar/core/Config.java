// Stand-in for ARCore's Config: the settings a Session runs with (defaults as ARCore's).
package com.google.ar.core;

public class Config {
    public enum PlaneFindingMode { DISABLED, HORIZONTAL, VERTICAL, HORIZONTAL_AND_VERTICAL }
    /**
     * Lacks ARCore's RAW_DEPTH_ONLY depth mode.
     */
    public enum DepthMode { DISABLED, AUTOMATIC }
    public enum UpdateMode { BLOCKING, LATEST_CAMERA_IMAGE }
    public enum FocusMode { FIXED, AUTO }
    public enum CloudAnchorMode { DISABLED, ENABLED }

    public PlaneFindingMode planeFindingMode = PlaneFindingMode.HORIZONTAL;
    public DepthMode depthMode = DepthMode.DISABLED;
    public UpdateMode updateMode = UpdateMode.BLOCKING;
    public FocusMode focusMode = FocusMode.FIXED;
    public CloudAnchorMode cloudAnchorMode = CloudAnchorMode.DISABLED;
    public AugmentedImageDatabase augmentedImageDatabase;

    public Config(Session session) {
    }

    Config copy() {
        Config c = new Config(null);
        c.planeFindingMode = planeFindingMode;
        c.depthMode = depthMode;
        c.updateMode = updateMode;
        c.focusMode = focusMode;
        c.cloudAnchorMode = cloudAnchorMode;
        c.augmentedImageDatabase = augmentedImageDatabase;
        return c;
    }

    public Config setPlaneFindingMode(PlaneFindingMode m) { planeFindingMode = m; return this; }
    public Config setDepthMode(DepthMode m) { depthMode = m; return this; }
    public Config setUpdateMode(UpdateMode m) { updateMode = m; return this; }
    public Config setFocusMode(FocusMode m) { focusMode = m; return this; }
    public Config setCloudAnchorMode(CloudAnchorMode m) { cloudAnchorMode = m; return this; }
    public Config setAugmentedImageDatabase(AugmentedImageDatabase db) { augmentedImageDatabase = db; return this; }
}
