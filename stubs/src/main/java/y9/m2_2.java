// Stand-in for the Maps plug-in's ResultCompat: unpacks a kotlin.Result box into value b or error c.
package y9;

public final class m2_2 {
    public final Object b;
    public final Throwable c;

    public m2_2(Object box) {
        this.b = box instanceof ga.Failure ? null : box;
        this.c = box instanceof ga.Failure ? ((ga.Failure) box).exception : null;
    }
}
