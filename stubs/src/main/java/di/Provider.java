// Stand-in for javax.inject.Provider as used by datatransport (renamed).
package di;

public interface Provider {
    Object get();
}
