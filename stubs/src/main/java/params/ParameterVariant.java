// Stand-in for Tink's AesCmacParameters.Variant (renamed).
package params;

public final class ParameterVariant {
    public final String name;

    public ParameterVariant(String name) {
        this.name = name;
    }
}
