// Stand-in for a Google Maps shape (polygon/polyline/circle) as its click listener receives it.
package mapsmodel;

public class MapShape {
}
