// Stand-in for Kotlin's NoWhenBranchMatchedException (renamed).
package bb;

public class o_2 extends RuntimeException {
    public o_2() {
    }
}
