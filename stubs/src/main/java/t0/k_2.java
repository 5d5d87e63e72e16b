// Stand-in for media3's PlayerId (renamed): b holds its log session id.
package t0;

public class k_2 {
    public final j_2 b = new j_2();
}
