// Stand-in for a media3 value type (a type only).
package l0;

public class MediaValue {
}
