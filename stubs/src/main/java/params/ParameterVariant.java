// Stand-in for Tink's AesCmacParameters.Variant.
package params;

public final class ParameterVariant {
    public final String name;

    public ParameterVariant(String name) {
        this.name = name;
    }
}
