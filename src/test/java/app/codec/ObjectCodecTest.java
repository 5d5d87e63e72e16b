/*
 * Checks that ObjectCodec, built for a numeric kind, encodes each message type of that kind and
 * decodes it back to an equal value. sample builds an instance of a type by reflection, recursing
 * into constructor parameters, and a counter gives every field a distinct value. roundTripsAll
 * feeds each listed class, or every constant of an enum, through encode, flip and decode. Kind 1
 * is checked with standard values only, and a hand-built buffer checks that an enum raw no
 * constant has decodes to null.
 */
package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectCodecTest {
    /**
     * Incremented on every sample call. JUnit makes a fresh instance per test, so each test starts
     * again from 0.
     */
    private int seed;

    private static Object roundTrip(ObjectCodec codec, Object value) {
        ByteBuffer buffer = codec.encodeMessage(value);
        // Moves the buffer from writing to reading; without the flip, decoding would start at the
        // end of the written data.
        buffer.flip();
        return codec.decodeMessage(buffer);
    }

    /** A sample of the type with a distinct value per field, so that two swapped fields show. */
    private Object sample(Class<?> type, Object nested) throws Exception {
        int n = ++seed;
        // With n = 1 the values are 1.5, 1L, false and "s1", and the next field gets n = 2.
        if (type == double.class || type == Double.class) return n + 0.5;
        if (type == long.class || type == Long.class) return (long) n;
        if (type == boolean.class || type == Boolean.class) return n % 2 == 0;
        if (type == String.class) return "s" + n;
        if (type == byte[].class) return new byte[] {(byte) n, 9};
        if (type == Map.class) return Map.of("k" + n, "v");
        // The list and Object cases embed the nested value, so each kind passes a nested value its
        // codec can encode.
        if (type == List.class) return Arrays.asList(nested, "e" + n);
        if (type == Object.class) return nested;
        if (type.isEnum()) {
            Object[] constants = type.getEnumConstants();
            // Picks a constant by n modulo the constant count, so enums of any size get a valid
            // value.
            return constants[n % constants.length];
        }
        Constructor<?> constructor = type.getConstructors()[0];
        Class<?>[] params = constructor.getParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            // Recursing here builds nested message types the same way as the top-level one.
            args[i] = sample(params[i], nested);
        }
        return constructor.newInstance(args);
    }

    private void roundTripsAll(int kind, String pkg, String names, Object nested) throws Exception {
        ObjectCodec codec = new ObjectCodec(kind);
        // Names are split on single spaces and prefixed with pkg; kind 2 passes an empty prefix
        // with fully qualified names.
        for (String name : names.split(" ")) {
            Class<?> type = Class.forName(pkg + name);
            List<Object> values = new ArrayList<>();
            if (type.isEnum()) {
                values.addAll(Arrays.asList(type.getEnumConstants()));
            } else {
                values.add(sample(type, nested));
            }
            for (Object value : values) {
                // The type name is the failure message, and the check relies on each message
                // class's equals.
                assertEquals(name, value, roundTrip(codec, value));
            }
        }
    }

    @Test
    public void kind0UrlLauncher() throws Exception {
        roundTripsAll(0, "app.codec.", "SettingsMessage FlagMessage", null);
    }

    @Test
    public void kind1StandardTypesOnly() {
        // 7 fits an int while 1L << 40 needs a long, so both integer widths are covered.
        List<Object> values = Arrays.asList(null, true, false, 7, 1L << 40, 2.5, "listing", Arrays.asList(1, "a"), Map.of("k", 3));
        assertEquals(values, roundTrip(new ObjectCodec(1), values));
        // Byte arrays are compared by content, since arrays do not compare by value with equals.
        assertArrayEquals(new byte[] {4, 5}, (byte[]) roundTrip(new ObjectCodec(1), new byte[] {4, 5}));
    }

    @Test
    public void kind2VideoPlayer() throws Exception {
        roundTripsAll(2, "", "app.storage.FormatHint storage.DisplayMode storage.PlaybackStatus storage.DisplayModeMessage storage.ToggleMessage"
                + " storage.TextMessage storage.LabelMessage storage.IdMessage app.storage.CreationOptions storage.SizeInfo storage.RangeInfo"
                + " storage.TrackInfo storage.AudioTrack storage.AudioTrackList storage.VideoTrack storage.VideoTrackList",
                new storage.TextMessage("nested"));
    }

    @Test
    public void kind3GoogleMaps() throws Exception {
        roundTripsAll(3, "model.", "MapType StatusKind ShapeStyle JointType CapKind PatternKind RendererKind ScalingMode CameraPosition"
                + " CameraUpdate NewCameraPosition NewTarget NewBounds NewTargetZoom ScrollBy ZoomBy ZoomStep ZoomTo Circle Heatmap Gradient"
                + " WeightedPoint ClusterManager Offset ColorValue InfoWindow Marker Polygon Polyline Cap PatternItem Tile TileOverlay"
                + " EdgeInsets LatLng LatLngBounds Cluster GroundOverlay CameraTargetBounds MapCreationParams MapConfiguration ScreenPoint"
                + " TileLayer ZoomRange BitmapDescriptor DefaultMarker BytesBitmap AssetBitmap AssetImage AssetMapBitmap BytesMapBitmap PinConfig",
                new model.LatLng(48.85, 2.35));
    }

    @Test
    public void kind4ImagePicker() throws Exception {
        roundTripsAll(4, "input.", "SourceType CategoryType FieldType InputSettings NumberRange NumberOptions TextOptions InputCategory Choice InputField",
                new input.Choice("code", "message"));
    }

    @Test
    public void unknownEnumRawDecodesToNull() {
        // Tag 129 with a raw that no constant has, for each kind's first enum.
        for (int kind : new int[] {2, 3, 4}) {
            // A fresh buffer for each kind, since decoding consumes its position.
            ByteBuffer buffer = ByteBuffer.wrap(new byte[] {(byte) 129, 4, 99, 0, 0, 0, 0, 0, 0, 0});
            assertNull(new ObjectCodec(kind).decodeMessage(buffer));
        }
    }
}
