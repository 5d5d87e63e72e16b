// Stand-in for Flutter's FlutterJNI (engine host; no native engine here): only the members this app calls.
package io.flutter.embedding.engine;

public final class FlutterJNI {
    private FlutterJNI() {}

    /** There is no native engine to tell the size to. */
    public static void nativeImageHeaderCallback(long nativeAddress, int width, int height) {
    }
}
