// Stand-in for the Google Maps plug-in's map controller: its Dart sink.
package maps;

public class MapController {
    public MapSink sink;
}
