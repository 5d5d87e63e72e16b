// Stand-in for an item type (used as a type only).
package r6;

public class Item {
}
