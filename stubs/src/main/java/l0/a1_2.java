// Stand-in for an R8-merged media3 value type (renamed; a type only).
package l0;

public class a1_2 {
}
