/*
 * fromMatrix divides each of the first three columns by its length to strip scale. It turns the
 * resulting rotation into a quaternion through whichever branch avoids a small divisor, and copies
 * elements 12 to 14 as translation. The constructor keeps the given arrays without copying them.
 */
package app.pose;

/**
 * A pose read from a 4x4 column-major transform: translation (x, y, z) and unit rotation
 * quaternion (x, y, z, w). Scale in the matrix is removed before the rotation is read.
 */
public class PoseData {
    public final float[] translation;
    public final float[] rotation;

    public PoseData(float[] translation, float[] rotation) {
        this.translation = translation;
        this.rotation = rotation;
    }

    public static PoseData fromMatrix(float[] m) {
        float sx = len(m[0], m[1], m[2]), sy = len(m[4], m[5], m[6]), sz = len(m[8], m[9], m[10]);
        float r00 = m[0] / sx, r10 = m[1] / sx, r20 = m[2] / sx;
        float r01 = m[4] / sy, r11 = m[5] / sy, r21 = m[6] / sy;
        float r02 = m[8] / sz, r12 = m[9] / sz, r22 = m[10] / sz;
        float trace = r00 + r11 + r22, x, y, z, w, s;
        // Identity gives trace 3, s = 4, w = 1 and x = y = z = 0. A half turn about x has trace
        // -1, takes the next branch with s = 4, and gives x = 1, w = 0.
        if (trace > 0) {
            s = (float) Math.sqrt(trace + 1) * 2;
            w = s / 4; x = (r21 - r12) / s; y = (r02 - r20) / s; z = (r10 - r01) / s;
        } else if (r00 > r11 && r00 > r22) {
            s = (float) Math.sqrt(1 + r00 - r11 - r22) * 2;
            w = (r21 - r12) / s; x = s / 4; y = (r01 + r10) / s; z = (r02 + r20) / s;
        } else if (r11 > r22) {
            s = (float) Math.sqrt(1 + r11 - r00 - r22) * 2;
            w = (r02 - r20) / s; x = (r01 + r10) / s; y = s / 4; z = (r12 + r21) / s;
        } else {
            s = (float) Math.sqrt(1 + r22 - r00 - r11) * 2;
            w = (r10 - r01) / s; x = (r02 + r20) / s; y = (r12 + r21) / s; z = s / 4;
        }
        // A zero-length column yields 0/0 = NaN, which fails every comparison, reaches the last
        // branch and then fails s > 0 here.
        if (!(s > 0) || Float.isNaN(w + x + y + z)) {
            throw new IllegalArgumentException("transformation has no rotation");
        }
        return new PoseData(new float[]{m[12], m[13], m[14]}, new float[]{x, y, z, w});
    }

    private static float len(float a, float b, float c) {
        return (float) Math.sqrt(a * a + b * b + c * c);
    }
}
