package app.storage;

import java.util.HashMap;

/** A queued video player event: the map sent to Flutter. */
public final class VideoEvent extends HashMap<String, Object> {
}
