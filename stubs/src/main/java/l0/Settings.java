// Stand-in for media3's Player (renamed; no members called).
package l0;

public interface Settings {
}
