// Stand-in for the Google Maps plug-in's shape entry: its Dart id.
package maps;

public class ShapeEntry {
    public String id;
}
