// Stand-in for Firebase's LibraryVersionComponent extractor: kind picks the value.
package u0;

public class ValueExtractor {
    public final int kind;

    public ValueExtractor(int kind) {
        this.kind = kind;
    }
}
