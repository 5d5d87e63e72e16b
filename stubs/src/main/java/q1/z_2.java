// Stand-in for media3's SeekMap (renamed; a type only).
package q1;

public interface z_2 {
}
