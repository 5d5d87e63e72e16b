// Stand-in for datatransport's Priority.
package z3;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
