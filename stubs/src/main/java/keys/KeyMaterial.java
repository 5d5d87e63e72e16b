// Stand-in for Tink's Key (renamed).
package keys;

public abstract class KeyMaterial {
    public abstract Integer getIdRequirement();
}
