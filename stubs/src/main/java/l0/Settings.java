// Stand-in for media3's Player (no members called).
package l0;

public interface Settings {
}
