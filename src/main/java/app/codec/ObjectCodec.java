/*
 * Converts the app's message and model objects to and from a tagged binary form on top of
 * BaseCodec. The integer kind picks which of several tag tables applies. On writing, writeValue
 * matches the value's class under the current kind, writes a one-byte tag, then writes the
 * object's fields as one list through writeValue again, so nested objects and boxed enum numbers
 * take the same route; anything unmatched goes to the base codec. On reading, decodeValue gets the
 * tag byte, reads the following value and rebuilds the object from that list by position, handing
 * kind 3 to readTagged and unknown tags to the base codec. Tags are reused across kinds and fields
 * are positional, so both ends must share the kind and the field order.
 */
package app.codec;

import input.CategoryType;
import input.Choice;
import input.FieldType;
import input.InputCategory;
import input.InputField;
import input.InputSettings;
import input.NumberOptions;
import input.NumberRange;
import input.SourceType;
import input.TextOptions;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import message.BaseCodec;

import model.AssetBitmap;
import model.AssetImage;
import model.AssetMapBitmap;
import model.BitmapDescriptor;
import model.BytesBitmap;
import model.BytesMapBitmap;
import model.CameraPosition;
import model.CameraTargetBounds;
import model.CameraUpdate;
import model.Cap;
import model.CapKind;
import model.Circle;
import model.Cluster;
import model.ClusterManager;
import model.ColorValue;
import model.DefaultMarker;
import model.EdgeInsets;
import model.Gradient;
import model.GroundOverlay;
import model.Heatmap;
import model.InfoWindow;
import model.JointType;
import model.LatLng;
import model.LatLngBounds;
import model.MapConfiguration;
import model.MapCreationParams;
import model.MapType;
import model.Marker;
import model.NewBounds;
import model.NewCameraPosition;
import model.NewTarget;
import model.NewTargetZoom;
import model.Offset;
import model.PatternItem;
import model.PatternKind;
import model.PinConfig;
import model.Polygon;
import model.Polyline;
import model.RendererKind;
import model.ScalingMode;
import model.ScreenPoint;
import model.ScrollBy;
import model.ShapeStyle;
import model.StatusKind;
import model.Tile;
import model.TileLayer;
import model.TileOverlay;
import model.WeightedPoint;
import model.ZoomBy;
import model.ZoomRange;
import model.ZoomStep;
import model.ZoomTo;

import storage.AudioTrack;
import storage.AudioTrackList;
import app.storage.CreationOptions;
import storage.DisplayMode;
import storage.DisplayModeMessage;
import app.storage.FormatHint;
import storage.IdMessage;
import storage.LabelMessage;
import storage.PlaybackStatus;
import storage.RangeInfo;
import storage.SizeInfo;
import storage.TextMessage;
import storage.ToggleMessage;
import storage.TrackInfo;
import storage.VideoTrack;
import storage.VideoTrackList;

import stream.OutputBuffer;

/**
 * 종류(kind)에 따라 서로 다른 메시지 타입을 태그 바이트로 직렬화 및 역직렬화하는 코덱.
 */
public final class ObjectCodec extends BaseCodec {
    /**
     * Selects the tag table that both decodeValue and writeValue use. It is final and set once, so
     * an instance uses one table for its whole life. Kinds 0, 2 and 3 have their own tables on
     * both the read and write side, and kind 1 uses only the base codec. When reading, every other
     * value uses the input-form table. When writing, that table is used only for kind 4.
     */
    public final int kind;

    /**
     * Any int is accepted without a range check. A kind with no matching case simply falls into
     * the default branches of the two switches.
     */
    public ObjectCodec(int kind) {
        this.kind = kind;
    }

    /**
     * Decodes the kind 3 table, which covers tag bytes -127 through -76, one branch per byte in
     * ascending order; any other byte goes to the base decoder at the very end. The first eight
     * tags are enums sent as a raw number. The rest are objects sent as a list of fields in
     * exactly the order writeValue uses under kind 3. Changing a field order here without changing
     * the writer gives wrong values or ClassCastException rather than a clear error.
     */
    private final Object readTagged(byte type, ByteBuffer buffer) {
        // 열거형은 정수 raw 값으로 전달됩니다.
        if (type == -127) {
            // The result of readValue is cast straight to Long, so the raw number must come back
            // as a boxed Long. A null value skips the lookup and falls through to the final return
            // null.
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                // Narrowing to int keeps only the low 32 bits of the long. For example, 4294967297
                // becomes 1 and would then match the constant whose raw is 1.
                int rawValue = (int) raw.longValue();
                // Linear search over all constants by their raw field, in declaration order. If no
                // constant matches, the loop ends and the branch returns null instead of throwing,
                // so an unrecognised number decodes as null just like a missing one.
                for (MapType mapType : MapType.values()) {
                    if (mapType.raw == rawValue) {
                        return mapType;
                    }
                }
            }
            return null;
        }
        // The next seven enum tags repeat the MapType pattern: cast to Long, narrow to int, search
        // values() for a matching raw, and return null when the number is absent or unmatched.
        // Only the enum type changes, in the order StatusKind, ShapeStyle, JointType, CapKind,
        // PatternKind, RendererKind, ScalingMode. These pair with write tags 130 to 136.
        if (type == -126) {
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int rawValue = (int) raw.longValue();
                for (StatusKind statusKind : StatusKind.values()) {
                    if (statusKind.raw == rawValue) {
                        return statusKind;
                    }
                }
            }
            return null;
        }
        if (type == -125) {
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int rawValue = (int) raw.longValue();
                for (ShapeStyle shapeStyle : ShapeStyle.values()) {
                    if (shapeStyle.raw == rawValue) {
                        return shapeStyle;
                    }
                }
            }
            return null;
        }
        if (type == -124) {
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int rawValue = (int) raw.longValue();
                for (JointType jointType : JointType.values()) {
                    if (jointType.raw == rawValue) {
                        return jointType;
                    }
                }
            }
            return null;
        }
        if (type == -123) {
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int rawValue = (int) raw.longValue();
                for (CapKind capKind : CapKind.values()) {
                    if (capKind.raw == rawValue) {
                        return capKind;
                    }
                }
            }
            return null;
        }
        if (type == -122) {
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int rawValue = (int) raw.longValue();
                for (PatternKind patternKind : PatternKind.values()) {
                    if (patternKind.raw == rawValue) {
                        return patternKind;
                    }
                }
            }
            return null;
        }
        if (type == -121) {
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int rawValue = (int) raw.longValue();
                for (RendererKind rendererKind : RendererKind.values()) {
                    if (rendererKind.raw == rawValue) {
                        return rendererKind;
                    }
                }
            }
            return null;
        }
        if (type == -120) {
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int rawValue = (int) raw.longValue();
                for (ScalingMode scalingMode : ScalingMode.values()) {
                    if (scalingMode.raw == rawValue) {
                        return scalingMode;
                    }
                }
            }
            return null;
        }
        // From here on each tag carries a list of fields. The value is used only if it is a List.
        // Anything else, including null, makes the branch return null rather than fail.
        // CameraPosition reads bearing, target, tilt and then the last double, the same order the
        // writer puts them in under tag 137.
        if (type == -119) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                // Calling getClass() on the element serves as a null check. A null in a required
                // slot throws NullPointerException here instead of reaching the constructor. A
                // list shorter than expected throws IndexOutOfBoundsException from List.get, and
                // extra trailing elements are never read.
                item.getClass();
                double bearing = ((Double) item).doubleValue();
                item = list.get(1);
                item.getClass();
                // The cast expects the nested element to have been decoded already into a LatLng
                // by the time this list is read. A nested value of another type throws
                // ClassCastException here.
                LatLng target = (LatLng) item;
                item = list.get(2);
                item.getClass();
                double tilt = ((Double) item).doubleValue();
                item = list.get(3);
                item.getClass();
                // For example, the list [90.0, someLatLng, 30.0, 15.0] gives CameraPosition(90.0,
                // someLatLng, 30.0, 15.0). The fourth element goes straight into the last
                // constructor argument, which the writer fills from zoom.
                return new CameraPosition(bearing, target, tilt, ((Double) item).doubleValue());
            }
            return null;
        }
        if (type == -118) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                item.getClass();
                // The single element is only null-checked, not cast, so whatever object the reader
                // produced for it is wrapped unchanged. The writer likewise sends the wrapped
                // value through writeValue without a type check.
                return new CameraUpdate(item);
            }
            return null;
        }
        if (type == -117) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                item.getClass();
                // NewCameraPosition and NewTarget below each hold one required nested object at
                // index 0. A null there throws, while a non-list value returns null.
                return new NewCameraPosition((CameraPosition) item);
            }
            return null;
        }
        if (type == -116) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                item.getClass();
                return new NewTarget((LatLng) item);
            }
            return null;
        }
        if (type == -115) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                item.getClass();
                LatLngBounds bounds = (LatLngBounds) item;
                item = list.get(1);
                item.getClass();
                // The bounds come first and the padding double second, matching the order
                // NewBounds is written in under tag 141. The padding must arrive as a Double; an
                // integer value fails the cast.
                return new NewBounds(bounds, ((Double) item).doubleValue());
            }
            return null;
        }
        if (type == -114) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                item.getClass();
                LatLng target = (LatLng) item;
                item = list.get(1);
                item.getClass();
                // Target first, zoom second, as in tag 142 on the write side.
                return new NewTargetZoom(target, ((Double) item).doubleValue());
            }
            return null;
        }
        if (type == -113) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                item.getClass();
                double dx = ((Double) item).doubleValue();
                item = list.get(1);
                item.getClass();
                // Both offsets are required doubles in the order dx, dy.
                return new ScrollBy(dx, ((Double) item).doubleValue());
            }
            return null;
        }
        // Here the non-list case returns early instead of wrapping the body, but the result is the
        // same null. The amount at index 0 is required. The Offset at index 1 is cast without a
        // null check, so a missing focus is allowed and passed through as null.
        if (type == -112) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            return new ZoomBy(((Double) item).doubleValue(), (Offset) list.get(1));
        }
        if (type == -111) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                item.getClass();
                // The single required flag is unboxed from Boolean. A Long 0 or 1 in its place
                // would fail the cast instead of being read as a boolean.
                return new ZoomStep(((Boolean) item).booleanValue());
            }
            return null;
        }
        if (type == -110) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                item.getClass();
                // One required double, written from ZoomTo's zoom field under tag 146.
                return new ZoomTo(((Double) item).doubleValue());
            }
            return null;
        }
        // Nine positional fields, all required. The stroke width arrives as a Long, while zIndex
        // and radius arrive as Double. A whole number sent where a double is expected, or the
        // reverse, fails the cast. The last element is the id string.
        if (type == -109) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                item.getClass();
                boolean consumeTapEvents = ((Boolean) item).booleanValue();
                item = list.get(1);
                item.getClass();
                ColorValue fillColor = (ColorValue) item;
                item = list.get(2);
                item.getClass();
                ColorValue strokeColor = (ColorValue) item;
                item = list.get(3);
                item.getClass();
                boolean visible = ((Boolean) item).booleanValue();
                item = list.get(4);
                item.getClass();
                long strokeWidth = ((Long) item).longValue();
                item = list.get(5);
                item.getClass();
                double zIndex = ((Double) item).doubleValue();
                item = list.get(6);
                item.getClass();
                LatLng center = (LatLng) item;
                item = list.get(7);
                item.getClass();
                double radius = ((Double) item).doubleValue();
                item = list.get(8);
                item.getClass();
                return new Circle(consumeTapEvents, fillColor, strokeColor, visible, strokeWidth, zIndex, center, radius, (String) item);
            }
            return null;
        }
        // Index 2 (the gradient) and index 5 (the last, optional Double) are cast without a null
        // check, so they may be null. The other four fields are required. The data list is kept as
        // a raw List, and its elements are not checked here.
        if (type == -108) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                item.getClass();
                String id = (String) item;
                item = list.get(1);
                item.getClass();
                List data = (List) item;
                Gradient gradient = (Gradient) list.get(2);
                item = list.get(3);
                item.getClass();
                double opacity = ((Double) item).doubleValue();
                item = list.get(4);
                item.getClass();
                return new Heatmap(id, data, gradient, opacity, ((Long) item).longValue(), (Double) list.get(5));
            }
            return null;
        }
        // colors and startPoints are passed on as raw Lists whose elements are not checked here.
        // The third field is a required whole number read as Long, written from colorMapSize.
        if (type == -107) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                item.getClass();
                List colors = (List) item;
                item = list.get(1);
                item.getClass();
                List startPoints = (List) item;
                item = list.get(2);
                item.getClass();
                return new Gradient(colors, startPoints, ((Long) item).longValue());
            }
            return null;
        }
        if (type == -106) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                item.getClass();
                LatLng point = (LatLng) item;
                item = list.get(1);
                item.getClass();
                // The point comes first and the weight second. Both are required.
                return new WeightedPoint(point, ((Double) item).doubleValue());
            }
            return null;
        }
        if (type == -105) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                item.getClass();
                // Only the id string is carried, and it is required.
                return new ClusterManager((String) item);
            }
            return null;
        }
        if (type == -104) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                item.getClass();
                double x = ((Double) item).doubleValue();
                item = list.get(1);
                item.getClass();
                // x then y, both required doubles.
                return new Offset(x, ((Double) item).doubleValue());
            }
            return null;
        }
        if (type == -103) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                item.getClass();
                // A colour travels as one whole number in a Long, the same value the writer takes
                // from argb. It is not range-checked here.
                return new ColorValue(((Long) item).longValue());
            }
            return null;
        }
        // title and snippet are cast without a null check, so either may be null. Only the anchor
        // Offset at index 2 is required.
        if (type == -102) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            String title = (String) list.get(0);
            String snippet = (String) list.get(1);
            Object item = list.get(2);
            item.getClass();
            return new InfoWindow(title, snippet, (Offset) item);
        }
        // Fourteen fields in a fixed order. Every one is null-checked except clusterManagerId at
        // index 12, which may be null. Index 13 is cast to ShapeStyle, so the style must have been
        // written as the enum itself (tag 131), not as a bare number. Otherwise the cast throws.
        if (type == -101) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            double alpha = ((Double) item).doubleValue();
            item = list.get(1);
            item.getClass();
            Offset anchor = (Offset) item;
            item = list.get(2);
            item.getClass();
            boolean consumeTapEvents = ((Boolean) item).booleanValue();
            item = list.get(3);
            item.getClass();
            boolean draggable = ((Boolean) item).booleanValue();
            item = list.get(4);
            item.getClass();
            boolean flat = ((Boolean) item).booleanValue();
            item = list.get(5);
            item.getClass();
            BitmapDescriptor icon = (BitmapDescriptor) item;
            item = list.get(6);
            item.getClass();
            InfoWindow infoWindow = (InfoWindow) item;
            item = list.get(7);
            item.getClass();
            LatLng position = (LatLng) item;
            item = list.get(8);
            item.getClass();
            double rotation = ((Double) item).doubleValue();
            item = list.get(9);
            item.getClass();
            boolean visible = ((Boolean) item).booleanValue();
            item = list.get(10);
            item.getClass();
            double zIndex = ((Double) item).doubleValue();
            item = list.get(11);
            item.getClass();
            String id = (String) item;
            String clusterManagerId = (String) list.get(12);
            item = list.get(13);
            item.getClass();
            return new Marker(alpha, anchor, consumeTapEvents, draggable, flat, icon, infoWindow, position, rotation, visible, zIndex, id, clusterManagerId, (ShapeStyle) item);
        }
        // All ten fields are required. points and holes are kept as raw Lists with unchecked
        // elements. strokeWidth and the final field, written from zIndex, are whole numbers read
        // as Long.
        if (type == -100) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            String id = (String) item;
            item = list.get(1);
            item.getClass();
            boolean consumesTapEvents = ((Boolean) item).booleanValue();
            item = list.get(2);
            item.getClass();
            ColorValue fillColor = (ColorValue) item;
            item = list.get(3);
            item.getClass();
            boolean geodesic = ((Boolean) item).booleanValue();
            item = list.get(4);
            item.getClass();
            List points = (List) item;
            item = list.get(5);
            item.getClass();
            List holes = (List) item;
            item = list.get(6);
            item.getClass();
            boolean visible = ((Boolean) item).booleanValue();
            item = list.get(7);
            item.getClass();
            ColorValue strokeColor = (ColorValue) item;
            item = list.get(8);
            item.getClass();
            long strokeWidth = ((Long) item).longValue();
            item = list.get(9);
            item.getClass();
            return new Polygon(id, consumesTapEvents, fillColor, geodesic, points, holes, visible, strokeColor, strokeWidth, ((Long) item).longValue());
        }
        // Twelve required fields. jointType must already be a JointType enum, and startCap and
        // endCap must already be Cap objects, each decoded through its own tag inside this list.
        // patterns and points stay raw Lists.
        if (type == -99) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            String id = (String) item;
            item = list.get(1);
            item.getClass();
            boolean consumesTapEvents = ((Boolean) item).booleanValue();
            item = list.get(2);
            item.getClass();
            ColorValue color = (ColorValue) item;
            item = list.get(3);
            item.getClass();
            boolean geodesic = ((Boolean) item).booleanValue();
            item = list.get(4);
            item.getClass();
            JointType jointType = (JointType) item;
            item = list.get(5);
            item.getClass();
            List patterns = (List) item;
            item = list.get(6);
            item.getClass();
            List points = (List) item;
            item = list.get(7);
            item.getClass();
            Cap startCap = (Cap) item;
            item = list.get(8);
            item.getClass();
            Cap endCap = (Cap) item;
            item = list.get(9);
            item.getClass();
            boolean visible = ((Boolean) item).booleanValue();
            item = list.get(10);
            item.getClass();
            long width = ((Long) item).longValue();
            item = list.get(11);
            item.getClass();
            return new Polyline(id, consumesTapEvents, color, geodesic, jointType, patterns, points, startCap, endCap, visible, width, ((Long) item).longValue());
        }
        if (type == -98) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            // Only the CapKind at index 0 is required. The bitmap and the Double at index 2,
            // written from refWidth, may each be null.
            return new Cap((CapKind) item, (BitmapDescriptor) list.get(1), (Double) list.get(2));
        }
        if (type == -97) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            // The PatternKind is required. The length at index 1 may be null, which the writer
            // produces when the item has no length.
            return new PatternItem((PatternKind) item, (Double) list.get(1));
        }
        if (type == -96) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            long width = ((Long) item).longValue();
            item = list.get(1);
            item.getClass();
            // Width and height are required whole numbers. The byte array at index 2 is cast
            // without a null check, so a tile may arrive with no data.
            return new Tile(width, ((Long) item).longValue(), (byte[]) list.get(2));
        }
        // Six required fields. transparency is a Double, while zIndex and the last field, written
        // from tileSize, are whole numbers read as Long.
        if (type == -95) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            String id = (String) item;
            item = list.get(1);
            item.getClass();
            boolean fadeIn = ((Boolean) item).booleanValue();
            item = list.get(2);
            item.getClass();
            double transparency = ((Double) item).doubleValue();
            item = list.get(3);
            item.getClass();
            long zIndex = ((Long) item).longValue();
            item = list.get(4);
            item.getClass();
            boolean visible = ((Boolean) item).booleanValue();
            item = list.get(5);
            item.getClass();
            return new TileOverlay(id, fadeIn, transparency, zIndex, visible, ((Long) item).longValue());
        }
        // The order is top, bottom, left, right, not clockwise. The writer uses the same order, so
        // changing it on only one side would swap insets without raising any error.
        if (type == -94) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            double top = ((Double) item).doubleValue();
            item = list.get(1);
            item.getClass();
            double bottom = ((Double) item).doubleValue();
            item = list.get(2);
            item.getClass();
            double left = ((Double) item).doubleValue();
            item = list.get(3);
            item.getClass();
            return new EdgeInsets(top, bottom, left, ((Double) item).doubleValue());
        }
        if (type == -93) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            double latitude = ((Double) item).doubleValue();
            item = list.get(1);
            item.getClass();
            // Latitude first, longitude second, both required doubles.
            return new LatLng(latitude, ((Double) item).doubleValue());
        }
        if (type == -92) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            LatLng northeast = (LatLng) item;
            item = list.get(1);
            item.getClass();
            // Northeast comes first and southwest second, as written under tag 164.
            return new LatLngBounds(northeast, (LatLng) item);
        }
        if (type == -91) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            String clusterManagerId = (String) item;
            item = list.get(1);
            item.getClass();
            LatLng position = (LatLng) item;
            item = list.get(2);
            item.getClass();
            LatLngBounds bounds = (LatLngBounds) item;
            item = list.get(3);
            item.getClass();
            // Four required fields. The last one is a raw List, written from markerIds, whose
            // elements are not checked here.
            return new Cluster(clusterManagerId, position, bounds, (List) item);
        }
        // id, image and the last five fields are required. position, bounds, width, height and
        // anchor (indices 2 to 6) may each be null, which is why width and height stay boxed
        // Double. The final flag is written from clickable.
        if (type == -90) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                item.getClass();
                String id = (String) item;
                item = list.get(1);
                item.getClass();
                BitmapDescriptor image = (BitmapDescriptor) item;
                LatLng position = (LatLng) list.get(2);
                LatLngBounds bounds = (LatLngBounds) list.get(3);
                Double width = (Double) list.get(4);
                Double height = (Double) list.get(5);
                Offset anchor = (Offset) list.get(6);
                item = list.get(7);
                item.getClass();
                double transparency = ((Double) item).doubleValue();
                item = list.get(8);
                item.getClass();
                double bearing = ((Double) item).doubleValue();
                item = list.get(9);
                item.getClass();
                long zIndex = ((Long) item).longValue();
                item = list.get(10);
                item.getClass();
                boolean visible = ((Boolean) item).booleanValue();
                item = list.get(11);
                item.getClass();
                return new GroundOverlay(id, image, position, bounds, width, height, anchor, transparency, bearing, zIndex, visible, ((Boolean) item).booleanValue());
            }
            return null;
        }
        if (type == -89) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                // The bounds may be null, and a null still yields a CameraTargetBounds object.
                // Only a non-list value gives null instead.
                return new CameraTargetBounds((LatLngBounds) list.get(0));
            }
            return null;
        }
        // Ten required fields: a CameraPosition, a MapConfiguration and eight raw Lists of shapes
        // and overlays. The list elements are not checked here, only the lists themselves.
        if (type == -88) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            CameraPosition cameraPosition = (CameraPosition) item;
            item = list.get(1);
            item.getClass();
            MapConfiguration configuration = (MapConfiguration) item;
            item = list.get(2);
            item.getClass();
            List circles = (List) item;
            item = list.get(3);
            item.getClass();
            List markers = (List) item;
            item = list.get(4);
            item.getClass();
            List polygons = (List) item;
            item = list.get(5);
            item.getClass();
            List polylines = (List) item;
            item = list.get(6);
            item.getClass();
            List heatmaps = (List) item;
            item = list.get(7);
            item.getClass();
            List tileOverlays = (List) item;
            item = list.get(8);
            item.getClass();
            List clusterManagers = (List) item;
            item = list.get(9);
            item.getClass();
            return new MapCreationParams(cameraPosition, configuration, circles, markers, polygons, polylines, heatmaps, tileOverlays, clusterManagers, (List) item);
        }
        // Twenty-one fields. Nearly all are boxed and unchecked, so an unset option survives as
        // null instead of taking a default. Only the renderer at index 18 is null-checked. The two
        // trailing strings, written from cloudMapId and style, may be null.
        if (type == -87) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Boolean compassEnabled = (Boolean) list.get(0);
                CameraTargetBounds cameraTargetBounds = (CameraTargetBounds) list.get(1);
                MapType mapType = (MapType) list.get(2);
                ZoomRange zoomRange = (ZoomRange) list.get(3);
                Boolean mapToolbarEnabled = (Boolean) list.get(4);
                Boolean rotateGesturesEnabled = (Boolean) list.get(5);
                Boolean scrollGesturesEnabled = (Boolean) list.get(6);
                Boolean tiltGesturesEnabled = (Boolean) list.get(7);
                Boolean trackCameraPosition = (Boolean) list.get(8);
                Boolean zoomControlsEnabled = (Boolean) list.get(9);
                Boolean zoomGesturesEnabled = (Boolean) list.get(10);
                Boolean myLocationEnabled = (Boolean) list.get(11);
                Boolean myLocationButtonEnabled = (Boolean) list.get(12);
                EdgeInsets padding = (EdgeInsets) list.get(13);
                Boolean indoorViewEnabled = (Boolean) list.get(14);
                Boolean trafficEnabled = (Boolean) list.get(15);
                Boolean buildingsEnabled = (Boolean) list.get(16);
                Boolean liteModeEnabled = (Boolean) list.get(17);
                Object item = list.get(18);
                item.getClass();
                return new MapConfiguration(compassEnabled, cameraTargetBounds, mapType, zoomRange, mapToolbarEnabled, rotateGesturesEnabled, scrollGesturesEnabled, tiltGesturesEnabled, trackCameraPosition, zoomControlsEnabled, zoomGesturesEnabled, myLocationEnabled, myLocationButtonEnabled, padding, indoorViewEnabled, trafficEnabled, buildingsEnabled, liteModeEnabled, (RendererKind) item, (String) list.get(19), (String) list.get(20));
            }
            return null;
        }
        if (type == -86) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            long x = ((Long) item).longValue();
            item = list.get(1);
            item.getClass();
            // Both coordinates are required whole numbers read as Long.
            return new ScreenPoint(x, ((Long) item).longValue());
        }
        // Four required fields in the order visible, fadeIn, transparency and then the last
        // double, written from zIndex.
        if (type == -85) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            boolean visible = ((Boolean) item).booleanValue();
            item = list.get(1);
            item.getClass();
            boolean fadeIn = ((Boolean) item).booleanValue();
            item = list.get(2);
            item.getClass();
            double transparency = ((Double) item).doubleValue();
            item = list.get(3);
            item.getClass();
            return new TileLayer(visible, fadeIn, transparency, ((Double) item).doubleValue());
        }
        if (type == -84) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                // Both bounds are optional Doubles, so [null, null] gives a ZoomRange with neither
                // limit set.
                return new ZoomRange((Double) list.get(0), (Double) list.get(1));
            }
            return null;
        }
        if (type == -83) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                Object item = list.get(0);
                item.getClass();
                // Like CameraUpdate, the single element is only null-checked and kept as whatever
                // object the reader produced.
                return new BitmapDescriptor(item);
            }
            return null;
        }
        if (type == -82) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                // The hue may be null, and a one-element list holding null still yields a
                // DefaultMarker.
                return new DefaultMarker((Double) list.get(0));
            }
            return null;
        }
        if (type == -81) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            // The byte array is required. The size Offset at index 1 may be null.
            return new BytesBitmap((byte[]) item, (Offset) list.get(1));
        }
        if (type == -80) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            // The asset name is required. The second string, written from packageName, may be
            // null.
            return new AssetBitmap((String) item, (String) list.get(1));
        }
        if (type == -79) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            String name = (String) item;
            item = list.get(1);
            item.getClass();
            // The name and the scale double are required. The size Offset at index 2 may be null.
            return new AssetImage(name, ((Double) item).doubleValue(), (Offset) list.get(2));
        }
        if (type == -78) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            String assetName = (String) item;
            item = list.get(1);
            item.getClass();
            ScalingMode scalingMode = (ScalingMode) item;
            item = list.get(2);
            item.getClass();
            double imagePixelRatio = ((Double) item).doubleValue();
            Double width = (Double) list.get(3);
            Double height = (Double) list.get(4);
            // AssetMapBitmap and BytesMapBitmap below share one layout. Only the first field
            // differs (an asset name or a byte array). The scaling mode and pixel ratio are
            // required, and width and height may be null.
            return new AssetMapBitmap(assetName, scalingMode, imagePixelRatio, width, height);
        }
        if (type == -77) {
            Object value = readValue(buffer);
            List list = value instanceof List ? (List) value : null;
            if (list == null) {
                return null;
            }
            Object item = list.get(0);
            item.getClass();
            byte[] bytes = (byte[]) item;
            item = list.get(1);
            item.getClass();
            ScalingMode scalingMode = (ScalingMode) item;
            item = list.get(2);
            item.getClass();
            double imagePixelRatio = ((Double) item).doubleValue();
            Double width = (Double) list.get(3);
            Double height = (Double) list.get(4);
            return new BytesMapBitmap(bytes, scalingMode, imagePixelRatio, width, height);
        }
        // The last entry of the table is handled after this guard. Any byte other than -76 that
        // gets here matches none of the kind 3 tags and goes to the base decoder.
        if (type != -76) {
            return super.decodeValue(type, buffer);
        }
        Object value = readValue(buffer);
        List list = value instanceof List ? (List) value : null;
        if (list == null) {
            return null;
        }
        // All six fields are cast without a null check, so each is optional. A list of six nulls
        // gives a PinConfig with nothing set.
        ColorValue backgroundColor = (ColorValue) list.get(0);
        ColorValue borderColor = (ColorValue) list.get(1);
        ColorValue glyphColor = (ColorValue) list.get(2);
        BitmapDescriptor glyphBitmap = (BitmapDescriptor) list.get(3);
        String glyphText = (String) list.get(4);
        ColorValue glyphTextColor = (ColorValue) list.get(5);
        return new PinConfig(backgroundColor, borderColor, glyphColor, glyphBitmap, glyphText, glyphTextColor);
    }

    /**
     * The base codec calls this with a tag byte it does not itself handle. The method picks a
     * table by kind and then by tag. In every kind's branch, a tag that branch does not own ends
     * in super.decodeValue, so the base codec's own types still decode under any kind.
     */
    @Override
    public final Object decodeValue(byte type, ByteBuffer buffer) {
        // The same tag byte stands for different types under different kinds. For example, -127 is
        // SettingsMessage under kind 0, FormatHint under kind 2, MapType under kind 3 and
        // SourceType otherwise. An encoder and a decoder that exchange data must therefore be
        // built with the same kind.
        switch (this.kind) {
            case 0: {
                // Kind 0 has two tags. SettingsMessage needs two booleans and a Map, all required.
                // The Map is passed on without checking its keys or values.
                if (type == -127) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        Object item = list.get(0);
                        item.getClass();
                        boolean enabled = ((Boolean) item).booleanValue();
                        item = list.get(1);
                        item.getClass();
                        boolean persistent = ((Boolean) item).booleanValue();
                        item = list.get(2);
                        item.getClass();
                        return new SettingsMessage(enabled, persistent, (Map) item);
                    }
                    return null;
                }
                if (type == -126) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        Object item = list.get(0);
                        item.getClass();
                        // The single flag is required. A null element throws instead of decoding
                        // as false.
                        return new FlagMessage(((Boolean) item).booleanValue());
                    }
                    return null;
                }
                return super.decodeValue(type, buffer);
            }
            // Kind 1 adds no types of its own, and writeValue likewise sends this kind straight to
            // the base codec.
            case 1:
                return super.decodeValue(type, buffer);
            case 2: {
                // Kind 2 has tags -127 to -112. The first two are enums that use the same
                // raw-number lookup as readTagged and return null when the number is missing or
                // matches no constant.
                if (type == -127) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int rawValue = (int) raw.longValue();
                        for (FormatHint formatType : FormatHint.values()) {
                            if (formatType.raw == rawValue) {
                                return formatType;
                            }
                        }
                    }
                    return null;
                }
                if (type == -126) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int rawValue = (int) raw.longValue();
                        for (DisplayMode displayMode : DisplayMode.values()) {
                            if (displayMode.raw == rawValue) {
                                return displayMode;
                            }
                        }
                    }
                    return null;
                }
                if (type == -125) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        Object item = list.get(0);
                        item.getClass();
                        long position = ((Long) item).longValue();
                        item = list.get(1);
                        item.getClass();
                        long bufferedPosition = ((Long) item).longValue();
                        item = list.get(2);
                        item.getClass();
                        long duration = ((Long) item).longValue();
                        item = list.get(3);
                        item.getClass();
                        // Four required whole numbers. The fourth is written from timestamp, so
                        // all four must arrive as Long.
                        return new PlaybackStatus(position, bufferedPosition, duration, ((Long) item).longValue());
                    }
                    return null;
                }
                if (type == -124) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        Object item = list.get(0);
                        item.getClass();
                        // The mode must already be a DisplayMode enum, decoded from its own -126
                        // tag inside the list. A bare number here fails the cast.
                        return new DisplayModeMessage((DisplayMode) item);
                    }
                    return null;
                }
                if (type == -123) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        Object item = list.get(0);
                        item.getClass();
                        return new ToggleMessage(((Boolean) item).booleanValue());
                    }
                    return null;
                }
                if (type == -122) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        // TextMessage and LabelMessage below each carry one optional string. A
                        // list holding null gives a message with a null value, not a null result.
                        return new TextMessage((String) list.get(0));
                    }
                    return null;
                }
                if (type == -121) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        return new LabelMessage((String) list.get(0));
                    }
                    return null;
                }
                if (type == -120) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        Object item = list.get(0);
                        item.getClass();
                        // One required whole number read as Long.
                        return new IdMessage(((Long) item).longValue());
                    }
                    return null;
                }
                if (type == -119) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    // uri and the headers Map are required. formatHint (index 1), the string at
                    // index 3 and the Long at index 4 may be null, matching userAgent and
                    // backBufferDurationMs on the write side.
                    if (list != null) {
                        Object item = list.get(0);
                        item.getClass();
                        String uri = (String) item;
                        FormatHint formatHint = (FormatHint) list.get(1);
                        item = list.get(2);
                        item.getClass();
                        Map httpHeaders = (Map) item;
                        return new CreationOptions(uri, formatHint, httpHeaders, (String) list.get(3), (Long) list.get(4));
                    }
                    return null;
                }
                if (type == -118) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        Object item = list.get(0);
                        item.getClass();
                        long width = ((Long) item).longValue();
                        item = list.get(1);
                        item.getClass();
                        // Width then height, both required whole numbers.
                        return new SizeInfo(width, ((Long) item).longValue());
                    }
                    return null;
                }
                if (type == -117) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        Object item = list.get(0);
                        item.getClass();
                        long start = ((Long) item).longValue();
                        item = list.get(1);
                        item.getClass();
                        // Start then end, both required whole numbers, as written under tag 139.
                        return new RangeInfo(start, ((Long) item).longValue());
                    }
                    return null;
                }
                if (type == -116) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    // The first four fields, three strings and the selected flag, are required.
                    // bitrate, width, height and the final codec string may each be null.
                    if (list != null) {
                        Object item = list.get(0);
                        item.getClass();
                        String id = (String) item;
                        item = list.get(1);
                        item.getClass();
                        String label = (String) item;
                        item = list.get(2);
                        item.getClass();
                        String language = (String) item;
                        item = list.get(3);
                        item.getClass();
                        boolean selected = ((Boolean) item).booleanValue();
                        Long bitrate = (Long) list.get(4);
                        Long width = (Long) list.get(5);
                        Long height = (Long) list.get(6);
                        return new TrackInfo(id, label, language, selected, bitrate, width, height, (String) list.get(7));
                    }
                    return null;
                }
                if (type == -115) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    // Nine fields. The two indices and the selected flag are required, and the
                    // other six may be null. VideoTrack below also starts with two indices but has
                    // no language and carries width, height and frame rate instead, so the two
                    // layouts are not interchangeable.
                    if (list != null) {
                        Object item = list.get(0);
                        item.getClass();
                        long groupIndex = ((Long) item).longValue();
                        item = list.get(1);
                        item.getClass();
                        long trackIndex = ((Long) item).longValue();
                        String label = (String) list.get(2);
                        String language = (String) list.get(3);
                        item = list.get(4);
                        item.getClass();
                        boolean selected = ((Boolean) item).booleanValue();
                        Long bitrate = (Long) list.get(5);
                        Long sampleRate = (Long) list.get(6);
                        Long channelCount = (Long) list.get(7);
                        return new AudioTrack(groupIndex, trackIndex, label, language, selected, bitrate, sampleRate, channelCount, (String) list.get(8));
                    }
                    return null;
                }
                if (type == -114) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        // The track list may be null. Its elements are not checked here, and each
                        // one must already have been decoded as a track by the reader.
                        return new AudioTrackList((List) list.get(0));
                    }
                    return null;
                }
                if (type == -113) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        Object item = list.get(0);
                        item.getClass();
                        long groupIndex = ((Long) item).longValue();
                        item = list.get(1);
                        item.getClass();
                        long trackIndex = ((Long) item).longValue();
                        String label = (String) list.get(2);
                        item = list.get(3);
                        item.getClass();
                        boolean selected = ((Boolean) item).booleanValue();
                        Long bitrate = (Long) list.get(4);
                        Long width = (Long) list.get(5);
                        Long height = (Long) list.get(6);
                        Double frameRate = (Double) list.get(7);
                        String codec = (String) list.get(8);
                        // Nine fields. groupIndex, trackIndex and selected are required. label,
                        // bitrate, width, height, frameRate and codec may be null.
                        return new VideoTrack(groupIndex, trackIndex, label, selected, bitrate, width, height, frameRate, codec);
                    }
                    return null;
                }
                if (type == -112) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        // Same shape as AudioTrackList: one optional raw List with unchecked
                        // elements.
                        return new VideoTrackList((List) list.get(0));
                    }
                    return null;
                }
                return super.decodeValue(type, buffer);
            }
            // Kind 3 has enough tags that its table lives in readTagged, which also does the
            // base-codec fallback itself.
            case 3:
                return readTagged(type, buffer);
            // Every kind other than 0 to 3 reads this input-form table, including negative kinds
            // and any above 4. The first three tags are enums looked up by raw number, with null
            // for a missing or unknown value.
            default: {
                if (type == -127) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int rawValue = (int) raw.longValue();
                        for (SourceType sourceType : SourceType.values()) {
                            if (sourceType.raw == rawValue) {
                                return sourceType;
                            }
                        }
                    }
                    return null;
                }
                if (type == -126) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int rawValue = (int) raw.longValue();
                        for (CategoryType categoryType : CategoryType.values()) {
                            if (categoryType.raw == rawValue) {
                                return categoryType;
                            }
                        }
                    }
                    return null;
                }
                if (type == -125) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int rawValue = (int) raw.longValue();
                        for (FieldType fieldType : FieldType.values()) {
                            if (fieldType.raw == rawValue) {
                                return fieldType;
                            }
                        }
                    }
                    return null;
                }
                if (type == -124) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        Object item = list.get(0);
                        item.getClass();
                        boolean enabled = ((Boolean) item).booleanValue();
                        item = list.get(1);
                        item.getClass();
                        boolean required = ((Boolean) item).booleanValue();
                        // The two flags are required. The Long at index 2, written from maxLength,
                        // may be null.
                        return new InputSettings(enabled, required, (Long) list.get(2));
                    }
                    return null;
                }
                if (type == -123) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        Double min = (Double) list.get(0);
                        Double max = (Double) list.get(1);
                        Object item = list.get(2);
                        item.getClass();
                        // min and max may be null, but the third field, written from precision, is
                        // a required whole number.
                        return new NumberRange(min, max, ((Long) item).longValue());
                    }
                    return null;
                }
                if (type == -122) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        Object item = list.get(0);
                        item.getClass();
                        // The nested NumberRange is required and must already be decoded through
                        // its own tag.
                        return new NumberOptions((NumberRange) item);
                    }
                    return null;
                }
                if (type == -121) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        // The single Long, written from maxLength, may be null.
                        return new TextOptions((Long) list.get(0));
                    }
                    return null;
                }
                if (type == -120) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        Object item = list.get(0);
                        item.getClass();
                        // The category enum is required. The source enum at index 1 may be null.
                        return new InputCategory((CategoryType) item, (SourceType) list.get(1));
                    }
                    return null;
                }
                if (type == -119) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        Object item = list.get(0);
                        item.getClass();
                        // The label is required. The value string at index 1 may be null.
                        return new Choice((String) item, (String) list.get(1));
                    }
                    return null;
                }
                if (type == -118) {
                    Object value = readValue(buffer);
                    List list = value instanceof List ? (List) value : null;
                    if (list != null) {
                        Object item = list.get(0);
                        item.getClass();
                        FieldType fieldType = (FieldType) item;
                        Choice choice = (Choice) list.get(1);
                        item = list.get(2);
                        item.getClass();
                        // The FieldType and the items list are required. The Choice in the middle
                        // may be null.
                        return new InputField(fieldType, choice, (List) item);
                    }
                    return null;
                }
                return super.decodeValue(type, buffer);
            }
        }
    }

    /**
     * Mirrors decodeValue. For a class the current kind knows, it writes a tag from 129 upward and
     * then the object's fields as one list through this same method, so nested objects get their
     * own tags and plain values fall through to the base writer. Values the kind does not know go
     * straight to super.writeValue with no tag from this class.
     */
    @Override
    public void writeValue(OutputBuffer stream, Object value) {
        switch (this.kind) {
            case 0:
                if (value instanceof SettingsMessage) {
                    // 129 read back as a signed Java byte is -127 (129 - 256), the tag decodeValue
                    // checks under kind 0. In the same way, 130 pairs with -126.
                    stream.write(129);
                    SettingsMessage settings = (SettingsMessage) value;
                    // The fields are written in the order decodeValue reads them back by index.
                    // The two booleans are boxed so they can sit in the same Object array as the
                    // Map.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{Boolean.valueOf(settings.enabled), Boolean.valueOf(settings.persistent), settings.values}));
                } else if (value instanceof FlagMessage) {
                    stream.write(130);
                    FlagMessage flag = (FlagMessage) value;
                    // listOf with one argument gives a one-element list, which the reader opens
                    // with get(0).
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(flag.value));
                } else {
                    super.writeValue(stream, value);
                }
                return;
            case 2:
                // Kind 2 has write tags 129 to 144, which pair with decode bytes -127 to -112 in
                // the same order.
                if (value instanceof FormatHint) {
                    stream.write(129);
                    // An enum is written as its raw number widened to long. That Long passes
                    // through writeValue again, matches no class in this switch and reaches the
                    // base writer. The reader casts it back to Long before the lookup.
                    writeValue(stream, (long) ((FormatHint) value).raw);
                    return;
                }
                if (value instanceof DisplayMode) {
                    stream.write(130);
                    writeValue(stream, (long) ((DisplayMode) value).raw);
                    return;
                }
                if (value instanceof PlaybackStatus) {
                    stream.write(131);
                    PlaybackStatus status = (PlaybackStatus) value;
                    // The order is position, bufferedPosition, duration, timestamp, the same four
                    // Longs the reader takes by index.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Long[]{status.position, status.bufferedPosition, status.duration, status.timestamp}));
                    return;
                }
                if (value instanceof DisplayModeMessage) {
                    stream.write(132);
                    DisplayModeMessage modeMessage = (DisplayModeMessage) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(modeMessage.mode));
                    return;
                }
                if (value instanceof ToggleMessage) {
                    stream.write(133);
                    ToggleMessage toggle = (ToggleMessage) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(toggle.enabled));
                    return;
                }
                if (value instanceof TextMessage) {
                    stream.write(134);
                    TextMessage text = (TextMessage) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(text.text));
                    return;
                }
                if (value instanceof LabelMessage) {
                    stream.write(135);
                    LabelMessage label = (LabelMessage) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(label.label));
                    return;
                }
                if (value instanceof IdMessage) {
                    stream.write(136);
                    IdMessage idMessage = (IdMessage) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(idMessage.id));
                    return;
                }
                if (value instanceof CreationOptions) {
                    stream.write(137);
                    CreationOptions options = (CreationOptions) value;
                    // formatHint is an enum inside the list, so it is written with its own 129
                    // tag, and the reader gets it back as a FormatHint before building
                    // CreationOptions.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{options.uri, options.formatHint, options.httpHeaders, options.userAgent, options.backBufferDurationMs}));
                    return;
                }
                if (value instanceof SizeInfo) {
                    stream.write(138);
                    SizeInfo size = (SizeInfo) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Long[]{size.width, size.height}));
                    return;
                }
                if (value instanceof RangeInfo) {
                    stream.write(139);
                    RangeInfo range = (RangeInfo) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Long[]{range.start, range.end}));
                    return;
                }
                if (value instanceof TrackInfo) {
                    stream.write(140);
                    TrackInfo track = (TrackInfo) value;
                    // The order is id, label, language, selected, bitrate, width, height, codec.
                    // The last four may be null and are read back without a null check.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{track.id, track.label, track.language, Boolean.valueOf(track.selected), track.bitrate, track.width, track.height, track.codec}));
                    return;
                }
                if (value instanceof AudioTrack) {
                    stream.write(141);
                    AudioTrack audioTrack = (AudioTrack) value;
                    // groupIndex and trackIndex are boxed as Long because the reader casts those
                    // slots to Long. A boxed Integer would fail that cast.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{Long.valueOf(audioTrack.groupIndex), Long.valueOf(audioTrack.trackIndex), audioTrack.label, audioTrack.language, Boolean.valueOf(audioTrack.selected), audioTrack.bitrate, audioTrack.sampleRate, audioTrack.channelCount, audioTrack.codec}));
                    return;
                }
                // Each branch above ends in return, so this chain is reached only after all
                // earlier checks fail. The final else hands any other value to the base writer.
                if (value instanceof AudioTrackList) {
                    stream.write(142);
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(((AudioTrackList) value).tracks));
                    return;
                } else if (value instanceof VideoTrack) {
                    stream.write(143);
                    VideoTrack videoTrack = (VideoTrack) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{Long.valueOf(videoTrack.groupIndex), Long.valueOf(videoTrack.trackIndex), videoTrack.label, Boolean.valueOf(videoTrack.selected), videoTrack.bitrate, videoTrack.width, videoTrack.height, videoTrack.frameRate, videoTrack.codec}));
                    return;
                } else if (value instanceof VideoTrackList) {
                    stream.write(144);
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(((VideoTrackList) value).tracks));
                    return;
                } else {
                    super.writeValue(stream, value);
                    return;
                }
            case 3:
                // Tags 129 to 180 here pair with readTagged's -127 to -76. A new type needs the
                // same tag added on both sides, and the field list order here must match the index
                // order there.
                if (value instanceof MapType) {
                    stream.write(129);
                    writeValue(stream, (long) ((MapType) value).raw);
                    return;
                }
                if (value instanceof StatusKind) {
                    stream.write(130);
                    writeValue(stream, (long) ((StatusKind) value).raw);
                    return;
                }
                if (value instanceof ShapeStyle) {
                    stream.write(131);
                    writeValue(stream, (long) ((ShapeStyle) value).raw);
                    return;
                }
                if (value instanceof JointType) {
                    stream.write(132);
                    writeValue(stream, (long) ((JointType) value).raw);
                    return;
                }
                if (value instanceof CapKind) {
                    stream.write(133);
                    writeValue(stream, (long) ((CapKind) value).raw);
                    return;
                }
                if (value instanceof PatternKind) {
                    stream.write(134);
                    writeValue(stream, (long) ((PatternKind) value).raw);
                    return;
                }
                if (value instanceof RendererKind) {
                    stream.write(135);
                    writeValue(stream, (long) ((RendererKind) value).raw);
                    return;
                }
                if (value instanceof ScalingMode) {
                    stream.write(136);
                    writeValue(stream, (long) ((ScalingMode) value).raw);
                    return;
                }
                if (value instanceof CameraPosition) {
                    stream.write(137);
                    CameraPosition cameraPosition = (CameraPosition) value;
                    // Fields go in the order bearing, target, tilt, zoom. The target LatLng is
                    // written through its own tag 163 as a nested element.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{Double.valueOf(cameraPosition.bearing), cameraPosition.target, Double.valueOf(cameraPosition.tilt), Double.valueOf(cameraPosition.zoom)}));
                    return;
                }
                if (value instanceof CameraUpdate) {
                    stream.write(138);
                    // The wrapped value is written as is, so it must be something this codec or
                    // the base codec can write.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(((CameraUpdate) value).value));
                    return;
                }
                if (value instanceof NewCameraPosition) {
                    stream.write(139);
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(((NewCameraPosition) value).position));
                    return;
                }
                if (value instanceof NewTarget) {
                    stream.write(140);
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(((NewTarget) value).target));
                    return;
                }
                if (value instanceof NewBounds) {
                    stream.write(141);
                    NewBounds newBounds = (NewBounds) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{newBounds.bounds, Double.valueOf(newBounds.padding)}));
                    return;
                }
                if (value instanceof NewTargetZoom) {
                    stream.write(142);
                    NewTargetZoom newTargetZoom = (NewTargetZoom) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{newTargetZoom.target, Double.valueOf(newTargetZoom.zoom)}));
                    return;
                }
                if (value instanceof ScrollBy) {
                    stream.write(143);
                    ScrollBy scrollBy = (ScrollBy) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Double[]{Double.valueOf(scrollBy.dx), Double.valueOf(scrollBy.dy)}));
                    return;
                }
                if (value instanceof ZoomBy) {
                    stream.write(144);
                    ZoomBy zoomBy = (ZoomBy) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{Double.valueOf(zoomBy.amount), zoomBy.focus}));
                    return;
                }
                if (value instanceof ZoomStep) {
                    stream.write(145);
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(((ZoomStep) value).zoomIn));
                    return;
                }
                if (value instanceof ZoomTo) {
                    stream.write(146);
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(((ZoomTo) value).zoom));
                    return;
                }
                if (value instanceof Circle) {
                    stream.write(147);
                    Circle circle = (Circle) value;
                    // The order is consumeTapEvents, fillColor, strokeColor, visible, strokeWidth,
                    // zIndex, center, radius, id. strokeWidth is boxed as Long to match the
                    // reader's cast.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{Boolean.valueOf(circle.consumeTapEvents), circle.fillColor, circle.strokeColor, Boolean.valueOf(circle.visible), Long.valueOf(circle.strokeWidth), Double.valueOf(circle.zIndex), circle.center, Double.valueOf(circle.radius), circle.id}));
                    return;
                }
                if (value instanceof Heatmap) {
                    stream.write(148);
                    Heatmap heatmap = (Heatmap) value;
                    // The radius is boxed as Long and sits in the fifth slot. maxIntensity goes
                    // last and may be null, which the reader allows.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{heatmap.id, heatmap.data, heatmap.gradient, Double.valueOf(heatmap.opacity), Long.valueOf(heatmap.radius), heatmap.maxIntensity}));
                    return;
                }
                if (value instanceof Gradient) {
                    stream.write(149);
                    Gradient gradient = (Gradient) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{gradient.colors, gradient.startPoints, Long.valueOf(gradient.colorMapSize)}));
                    return;
                }
                if (value instanceof WeightedPoint) {
                    stream.write(150);
                    WeightedPoint weightedPoint = (WeightedPoint) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{weightedPoint.point, Double.valueOf(weightedPoint.weight)}));
                    return;
                }
                if (value instanceof ClusterManager) {
                    stream.write(151);
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(((ClusterManager) value).id));
                    return;
                }
                if (value instanceof Offset) {
                    stream.write(152);
                    Offset offset = (Offset) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Double[]{Double.valueOf(offset.x), Double.valueOf(offset.y)}));
                    return;
                }
                if (value instanceof ColorValue) {
                    stream.write(153);
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(((ColorValue) value).argb));
                    return;
                }
                if (value instanceof InfoWindow) {
                    stream.write(154);
                    InfoWindow infoWindow = (InfoWindow) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{infoWindow.title, infoWindow.snippet, infoWindow.anchor}));
                    return;
                }
                if (value instanceof Marker) {
                    stream.write(155);
                    Marker marker = (Marker) value;
                    // The style goes last and is written through the ShapeStyle enum tag 131.
                    // clusterManagerId may be null, and the reader accepts that only at index 12.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{Double.valueOf(marker.alpha), marker.anchor, Boolean.valueOf(marker.consumeTapEvents), Boolean.valueOf(marker.draggable), Boolean.valueOf(marker.flat), marker.icon, marker.infoWindow, marker.position, Double.valueOf(marker.rotation), Boolean.valueOf(marker.visible), Double.valueOf(marker.zIndex), marker.id, marker.clusterManagerId, marker.style}));
                    return;
                }
                if (value instanceof Polygon) {
                    stream.write(156);
                    Polygon polygon = (Polygon) value;
                    // strokeWidth and zIndex are boxed as Long, matching the reader's Long casts
                    // at indices 8 and 9.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{polygon.id, Boolean.valueOf(polygon.consumesTapEvents), polygon.fillColor, Boolean.valueOf(polygon.geodesic), polygon.points, polygon.holes, Boolean.valueOf(polygon.visible), polygon.strokeColor, Long.valueOf(polygon.strokeWidth), Long.valueOf(polygon.zIndex)}));
                    return;
                }
                if (value instanceof Polyline) {
                    stream.write(157);
                    Polyline polyline = (Polyline) value;
                    // jointType, startCap and endCap are written as nested objects with their own
                    // tags, and the reader casts them back to those types.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{polyline.id, Boolean.valueOf(polyline.consumesTapEvents), polyline.color, Boolean.valueOf(polyline.geodesic), polyline.jointType, polyline.patterns, polyline.points, polyline.startCap, polyline.endCap, Boolean.valueOf(polyline.visible), Long.valueOf(polyline.width), Long.valueOf(polyline.zIndex)}));
                    return;
                }
                if (value instanceof Cap) {
                    stream.write(158);
                    Cap cap = (Cap) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{cap.type, cap.bitmap, cap.refWidth}));
                    return;
                }
                if (value instanceof PatternItem) {
                    stream.write(159);
                    PatternItem patternItem = (PatternItem) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{patternItem.type, patternItem.length}));
                    return;
                }
                if (value instanceof Tile) {
                    stream.write(160);
                    Tile tile = (Tile) value;
                    // A Serializable array holds both boxed numbers and the byte array. The data
                    // may be null, which the reader allows.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Serializable[]{tile.width, tile.height, tile.data}));
                    return;
                }
                if (value instanceof TileOverlay) {
                    stream.write(161);
                    TileOverlay tileOverlay = (TileOverlay) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{tileOverlay.id, Boolean.valueOf(tileOverlay.fadeIn), Double.valueOf(tileOverlay.transparency), Long.valueOf(tileOverlay.zIndex), Boolean.valueOf(tileOverlay.visible), Long.valueOf(tileOverlay.tileSize)}));
                    return;
                }
                if (value instanceof EdgeInsets) {
                    stream.write(162);
                    EdgeInsets insets = (EdgeInsets) value;
                    // The order is top, bottom, left, right. It must stay the same as the
                    // reader's.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Double[]{Double.valueOf(insets.top), Double.valueOf(insets.bottom), Double.valueOf(insets.left), Double.valueOf(insets.right)}));
                    return;
                }
                if (value instanceof LatLng) {
                    stream.write(163);
                    LatLng latLng = (LatLng) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Double[]{Double.valueOf(latLng.latitude), Double.valueOf(latLng.longitude)}));
                    return;
                }
                if (value instanceof LatLngBounds) {
                    stream.write(164);
                    LatLngBounds latLngBounds = (LatLngBounds) value;
                    // Northeast comes first, then southwest.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new LatLng[]{latLngBounds.northeast, latLngBounds.southwest}));
                    return;
                }
                if (value instanceof Cluster) {
                    stream.write(165);
                    Cluster cluster = (Cluster) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{cluster.clusterManagerId, cluster.position, cluster.bounds, cluster.markerIds}));
                    return;
                }
                if (value instanceof GroundOverlay) {
                    stream.write(166);
                    GroundOverlay groundOverlay = (GroundOverlay) value;
                    // The five nullable fields (position, bounds, width, height, anchor) come
                    // right after id and image, and the required numbers and flags follow.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{groundOverlay.id, groundOverlay.image, groundOverlay.position, groundOverlay.bounds, groundOverlay.width, groundOverlay.height, groundOverlay.anchor, Double.valueOf(groundOverlay.transparency), Double.valueOf(groundOverlay.bearing), Long.valueOf(groundOverlay.zIndex), Boolean.valueOf(groundOverlay.visible), Boolean.valueOf(groundOverlay.clickable)}));
                    return;
                }
                if (value instanceof CameraTargetBounds) {
                    stream.write(167);
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(((CameraTargetBounds) value).bounds));
                    return;
                }
                if (value instanceof MapCreationParams) {
                    stream.write(168);
                    MapCreationParams params = (MapCreationParams) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{params.cameraPosition, params.configuration, params.circles, params.markers, params.polygons, params.polylines, params.heatmaps, params.tileOverlays, params.clusterManagers, params.groundOverlays}));
                    return;
                }
                if (value instanceof MapConfiguration) {
                    stream.write(169);
                    MapConfiguration config = (MapConfiguration) value;
                    // Every option is written even when null, so the list always has twenty-one
                    // elements and the reader's fixed indices stay valid.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{config.compassEnabled, config.cameraTargetBounds, config.mapType, config.zoomRange, config.mapToolbarEnabled, config.rotateGesturesEnabled, config.scrollGesturesEnabled, config.tiltGesturesEnabled, config.trackCameraPosition, config.zoomControlsEnabled, config.zoomGesturesEnabled, config.myLocationEnabled, config.myLocationButtonEnabled, config.padding, config.indoorViewEnabled, config.trafficEnabled, config.buildingsEnabled, config.liteModeEnabled, config.renderer, config.cloudMapId, config.style}));
                    return;
                }
                if (value instanceof ScreenPoint) {
                    stream.write(170);
                    ScreenPoint screenPoint = (ScreenPoint) value;
                    // x and y are written as Long, matching the reader's casts.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Long[]{screenPoint.x, screenPoint.y}));
                    return;
                }
                if (value instanceof TileLayer) {
                    stream.write(171);
                    TileLayer tileLayer = (TileLayer) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{Boolean.valueOf(tileLayer.visible), Boolean.valueOf(tileLayer.fadeIn), Double.valueOf(tileLayer.transparency), Double.valueOf(tileLayer.zIndex)}));
                    return;
                }
                if (value instanceof ZoomRange) {
                    stream.write(172);
                    ZoomRange zoomRange = (ZoomRange) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Double[]{zoomRange.min, zoomRange.max}));
                    return;
                }
                if (value instanceof BitmapDescriptor) {
                    stream.write(173);
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(((BitmapDescriptor) value).value));
                    return;
                }
                if (value instanceof DefaultMarker) {
                    stream.write(174);
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(((DefaultMarker) value).hue));
                    return;
                }
                if (value instanceof BytesBitmap) {
                    stream.write(175);
                    BytesBitmap bytesBitmap = (BytesBitmap) value;
                    // size may be null, and the reader accepts that at index 1.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{bytesBitmap.bytes, bytesBitmap.size}));
                    return;
                }
                if (value instanceof AssetBitmap) {
                    stream.write(176);
                    AssetBitmap assetBitmap = (AssetBitmap) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new String[]{assetBitmap.name, assetBitmap.packageName}));
                    return;
                }
                if (value instanceof AssetImage) {
                    stream.write(177);
                    AssetImage assetImage = (AssetImage) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{assetImage.name, Double.valueOf(assetImage.scale), assetImage.size}));
                    return;
                }
                if (value instanceof AssetMapBitmap) {
                    stream.write(178);
                    AssetMapBitmap assetMapBitmap = (AssetMapBitmap) value;
                    // width and height are boxed Doubles that may be null. The scaling mode is
                    // written through its own enum tag 136.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{assetMapBitmap.assetName, assetMapBitmap.scalingMode, Double.valueOf(assetMapBitmap.imagePixelRatio), assetMapBitmap.width, assetMapBitmap.height}));
                    return;
                }
                if (value instanceof BytesMapBitmap) {
                    stream.write(179);
                    BytesMapBitmap bytesMapBitmap = (BytesMapBitmap) value;
                    // Same layout as AssetMapBitmap, but with the byte array in the first slot.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Serializable[]{bytesMapBitmap.bytes, bytesMapBitmap.scalingMode, Double.valueOf(bytesMapBitmap.imagePixelRatio), bytesMapBitmap.width, bytesMapBitmap.height}));
                    return;
                }
                if (value instanceof PinConfig) {
                    stream.write(180);
                    PinConfig pinConfig = (PinConfig) value;
                    // Every field may be null, and the reader reads each slot without a null
                    // check.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{pinConfig.backgroundColor, pinConfig.borderColor, pinConfig.glyphColor, pinConfig.glyphBitmap, pinConfig.glyphText, pinConfig.glyphTextColor}));
                    return;
                }
                super.writeValue(stream, value);
                return;
            // Kind 4 writes the input-form types with tags 129 to 138. They pair with -127 to -118
            // in decodeValue's default branch.
            case 4:
                if (value instanceof SourceType) {
                    stream.write(129);
                    writeValue(stream, (long) ((SourceType) value).raw);
                    return;
                }
                if (value instanceof CategoryType) {
                    stream.write(130);
                    writeValue(stream, (long) ((CategoryType) value).raw);
                    return;
                }
                if (value instanceof FieldType) {
                    stream.write(131);
                    writeValue(stream, (long) ((FieldType) value).raw);
                    return;
                }
                if (value instanceof InputSettings) {
                    stream.write(132);
                    InputSettings settings = (InputSettings) value;
                    // The two flags are passed on unconverted and maxLength may be null. The
                    // reader unboxes the first two and keeps the third as a Long.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{settings.enabled, settings.required, settings.maxLength}));
                    return;
                }
                if (value instanceof NumberRange) {
                    stream.write(133);
                    NumberRange numberRange = (NumberRange) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{numberRange.min, numberRange.max, numberRange.precision}));
                    return;
                }
                if (value instanceof NumberOptions) {
                    stream.write(134);
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(((NumberOptions) value).range));
                    return;
                }
                if (value instanceof TextOptions) {
                    stream.write(135);
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(((TextOptions) value).maxLength));
                    return;
                }
                if (value instanceof InputCategory) {
                    stream.write(136);
                    InputCategory inputCategory = (InputCategory) value;
                    // Both enums are written through their own tags (130 and 129). The reader
                    // requires the category but allows the source to be null.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Enum[]{inputCategory.category, inputCategory.source}));
                    return;
                }
                if (value instanceof Choice) {
                    stream.write(137);
                    Choice choice = (Choice) value;
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new String[]{choice.label, choice.value}));
                    return;
                }
                if (value instanceof InputField) {
                    stream.write(138);
                    InputField inputField = (InputField) value;
                    // The order is type, choice, items. The choice may be null, and the reader
                    // skips the null check for it.
                    writeValue(stream, kotlin.collections.CollectionsKt.listOf(new Object[]{inputField.type, inputField.choice, inputField.items}));
                    return;
                }
                super.writeValue(stream, value);
                return;
            // Kinds with no write table here, including 1, pass every value to the base writer
            // unchanged.
            default:
                super.writeValue(stream, value);
                return;
        }
    }
}
