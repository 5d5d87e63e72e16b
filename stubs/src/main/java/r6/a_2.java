// Stand-in for an unidentified R8-merged item type (renamed; used as a type only).
package r6;

public class a_2 {
}
