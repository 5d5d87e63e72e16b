// Stand-in for Firebase's DelegatingScheduledFuture (renamed).
package d7;

public class DelegatingScheduledFuture extends m.AbstractResolvableFuture {
}
