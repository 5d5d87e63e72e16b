// Stand-in for Firebase's DelegatingScheduledFuture (renamed).
package d7;

public class i_2 extends m.h_2 {
}
