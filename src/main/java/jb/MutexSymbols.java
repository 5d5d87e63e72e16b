/*
 * Provides NO_OWNER, the marker Mutex stores when no one holds it.
 */
package jb;

public abstract class MutexSymbols {
    /**
     * A single shared instance, created when MutexSymbols is initialized.
     */
    public static final c6.JoinerOrSymbol NO_OWNER = new c6.JoinerOrSymbol("NO_OWNER", 1);
}
