// Stand-in for the Maps plug-in's ResultCompat: unpacks a kotlin.Result box into value or error.
package y9;

public final class ResultCompat {
    public final Object value;
    public final Throwable error;

    public ResultCompat(Object box) {
        this.value = box instanceof ga.Failure ? null : box;
        this.error = box instanceof ga.Failure ? ((ga.Failure) box).exception : null;
    }
}
