// Stand-in for media3's FlagSet (renamed).
package l0;

public class EventFlags {
}
