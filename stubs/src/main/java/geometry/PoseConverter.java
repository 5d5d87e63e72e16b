// The AR plug-in's pose serializer: a Pose as its 16 column-major matrix values.
package geometry;

import com.google.ar.core.Pose;

public final class PoseConverter {
    private PoseConverter() {}

    public static double[] toArray(Pose pose) {
        float[] m = new float[16];
        pose.toMatrix(m, 0);
        double[] out = new double[16];
        for (int i = 0; i < 16; i++) {
            out[i] = m[i];
        }
        return out;
    }
}
