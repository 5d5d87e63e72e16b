// Static helpers the app calls: a pose from a matrix, lowercasing, and the flip of a decoded image for its EXIF orientation.
package android.support.v4.media.session;

public final class HelperFunctions {
    private HelperFunctions() {}

    /** 16 numbers (column-major 4x4) to translation + unit quaternion (x,y,z,w). */
    public static app.pose.PoseData poseFromMatrix(java.util.ArrayList transform) {
        float[] m = new float[16];
        for (int i = 0; i < 16; i++) {
            m[i] = ((Number) transform.get(i)).floatValue();
        }
        return app.pose.PoseData.fromMatrix(m);
    }

    /** lowercase(Locale.ROOT). */
    public static String lowercase(String text) {
        return text.toLowerCase(java.util.Locale.ROOT);
    }

    /** Flutter ImageUtils.applyFlipIfNeeded: mirrors for EXIF orientations 2/4/5/7 (rotation already applied), recycling the source. */
    public static android.graphics.Bitmap applyFlipIfNeeded(android.graphics.Bitmap bitmap, int orientation) {
        if (bitmap == null || (orientation != 2 && orientation != 4 && orientation != 5 && orientation != 7)) {
            return bitmap;
        }
        android.graphics.Matrix mirror = new android.graphics.Matrix();
        mirror.postScale(-1, 1);
        android.graphics.Bitmap flipped = android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mirror, true);
        bitmap.recycle();
        return flipped;
    }
}
