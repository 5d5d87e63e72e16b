// Stand-in for Firebase's DelegatingScheduledFuture.
package d7;

public class DelegatingScheduledFuture extends m.AbstractResolvableFuture {
}
