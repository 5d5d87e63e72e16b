// Stand-in for media3's SeekMap (a type only).
package q1;

public interface SeekMap {
}
