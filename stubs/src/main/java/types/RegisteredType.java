// Stand-in for a media3 registry key type.
package types;

public interface RegisteredType {
}
