// Stand-in for the Maps plug-in's Pigeon PlatformTile (no members called).
package y9;

public class PlatformTile {
}
