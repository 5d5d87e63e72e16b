// Stand-in for a media3 registry key type (renamed).
package types;

public interface RegisteredType {
}
