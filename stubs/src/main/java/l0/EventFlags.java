// Stand-in for media3's FlagSet.
package l0;

public class EventFlags {
}
