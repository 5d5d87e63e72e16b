// Stand-in for a Maps plug-in listener type (no members called).
package y9;

public interface MapListener {
}
