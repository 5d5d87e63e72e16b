// Stand-in for javax.inject.Provider as used by datatransport.
package di;

public interface Provider {
    Object get();
}
