package jb;

public abstract class d_2 {
    /**
     * A single shared instance, created when d_2 is initialized.
     */
    public static final c6.e a = new c6.e("NO_OWNER", 1);
}
