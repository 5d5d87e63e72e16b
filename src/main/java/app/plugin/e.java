package app.plugin;

/** Unidentified R8-merged owner of TaskRunnable 0: c is told a step starts, b serialises the next task. */
public final class e {
    public final i_2 b = new i_2();
    public final i_2 c = new i_2();
}
