// Stand-in for ARCore's Pose: a rigid transform (translation + unit quaternion x,y,z,w) with real maths.
package com.google.ar.core;

public class Pose {
    public static final Pose IDENTITY = new Pose(new float[]{0, 0, 0}, new float[]{0, 0, 0, 1});
    private final float[] t;
    private final float[] q;

    public Pose(float[] translation, float[] rotation) {
        t = translation.clone();
        float n = (float) Math.sqrt(rotation[0] * rotation[0] + rotation[1] * rotation[1] + rotation[2] * rotation[2] + rotation[3] * rotation[3]);
        q = n == 0 ? new float[]{0, 0, 0, 1} : new float[]{rotation[0] / n, rotation[1] / n, rotation[2] / n, rotation[3] / n};
    }

    public static Pose makeTranslation(float x, float y, float z) {
        return new Pose(new float[]{x, y, z}, new float[]{0, 0, 0, 1});
    }

    public float tx() { return t[0]; }
    public float ty() { return t[1]; }
    public float tz() { return t[2]; }
    public float qx() { return q[0]; }
    public float qy() { return q[1]; }
    public float qz() { return q[2]; }
    public float qw() { return q[3]; }

    public float[] getTranslation() { return t.clone(); }

    public float[] getRotationQuaternion() { return q.clone(); }

    /** Rotates v by this pose's quaternion: v + 2w(u x v) + 2u x (u x v). */
    public float[] rotateVector(float[] v) {
        float x = q[0], y = q[1], z = q[2], w = q[3];
        float cx = y * v[2] - z * v[1], cy = z * v[0] - x * v[2], cz = x * v[1] - y * v[0];
        float dx = y * cz - z * cy, dy = z * cx - x * cz, dz = x * cy - y * cx;
        return new float[]{v[0] + 2 * (w * cx + dx), v[1] + 2 * (w * cy + dy), v[2] + 2 * (w * cz + dz)};
    }

    public float[] transformPoint(float[] p) {
        float[] r = rotateVector(p);
        return new float[]{r[0] + t[0], r[1] + t[1], r[2] + t[2]};
    }

    /** this * rhs: rhs applied first, then this. */
    public Pose compose(Pose rhs) {
        float ax = q[0], ay = q[1], az = q[2], aw = q[3], bx = rhs.q[0], by = rhs.q[1], bz = rhs.q[2], bw = rhs.q[3];
        float[] rq = {aw * bx + ax * bw + ay * bz - az * by, aw * by - ax * bz + ay * bw + az * bx,
                aw * bz + ax * by - ay * bx + az * bw, aw * bw - ax * bx - ay * by - az * bz};
        return new Pose(transformPoint(rhs.t), rq);
    }

    public Pose inverse() {
        Pose r = new Pose(new float[]{0, 0, 0}, new float[]{-q[0], -q[1], -q[2], q[3]});
        float[] nt = r.rotateVector(t);
        return new Pose(new float[]{-nt[0], -nt[1], -nt[2]}, r.q);
    }

    /** Column-major 4x4 matrix into m[offset..offset+15]. */
    public void toMatrix(float[] m, int offset) {
        float x = q[0], y = q[1], z = q[2], w = q[3];
        m[offset] = 1 - 2 * (y * y + z * z);
        m[offset + 1] = 2 * (x * y + z * w);
        m[offset + 2] = 2 * (x * z - y * w);
        m[offset + 3] = 0;
        m[offset + 4] = 2 * (x * y - z * w);
        m[offset + 5] = 1 - 2 * (x * x + z * z);
        m[offset + 6] = 2 * (y * z + x * w);
        m[offset + 7] = 0;
        m[offset + 8] = 2 * (x * z + y * w);
        m[offset + 9] = 2 * (y * z - x * w);
        m[offset + 10] = 1 - 2 * (x * x + y * y);
        m[offset + 11] = 0;
        m[offset + 12] = t[0];
        m[offset + 13] = t[1];
        m[offset + 14] = t[2];
        m[offset + 15] = 1;
    }

    @Override
    public String toString() {
        return String.format("t:[x:%.3f, y:%.3f, z:%.3f], q:[x:%.2f, y:%.2f, z:%.2f, w:%.2f]", t[0], t[1], t[2], q[0], q[1], q[2], q[3]);
    }
}
