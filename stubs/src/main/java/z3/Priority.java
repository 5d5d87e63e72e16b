// Stand-in for datatransport's Priority (renamed).
package z3;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
