/*
 * Draws a small three-axis gizmo with OpenGL ES 2.0 at a model transform given on each call, using
 * ARCore's camera for the view and projection. The constructor fills direct, native-order vertex
 * and color buffers once. Before draw is called, program, positionAttr, colorAttr and mvpLocation
 * must be assigned from a linked shader, since nothing here sets them. The matrix arrays are
 * reused as scratch space, so draw allocates nothing per frame.
 */
package app.ar;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.TrackingState;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class AxesRenderer {
    public final FloatBuffer linePositions;
    public final FloatBuffer lineColors;
    public int program;
    public int positionAttr;
    public int colorAttr;
    public int mvpLocation;
    public final float[] projectionMatrix;
    public final float[] viewMatrix;
    public final float[] modelMatrix;
    public final float[] viewProjectionMatrix;
    public final float[] mvpMatrix;

    public AxesRenderer() {
        // Three axis lines (X, Y, Z), each 0.2 units long
        FloatBuffer pos = ByteBuffer.allocateDirect(72).order(ByteOrder.nativeOrder()).asFloatBuffer();
        pos.put(new float[]{
                0f, 0f, 0f,
                0.2f, 0f, 0f,
                0f, 0f, 0f,
                0f, 0.2f, 0f,
                0f, 0f, 0f,
                0f, 0f, 0.2f,
        });
        ((Buffer) pos).position(0);
        linePositions = pos;

        // Red, green and blue for the X, Y and Z axes
        FloatBuffer col = ByteBuffer.allocateDirect(96).order(ByteOrder.nativeOrder()).asFloatBuffer();
        col.put(new float[]{
                1f, 0f, 0f, 1f,
                1f, 0f, 0f, 1f,
                0f, 1f, 0f, 1f,
                0f, 1f, 0f, 1f,
                0f, 0f, 1f, 1f,
                0f, 0f, 1f, 1f,
        });
        ((Buffer) col).position(0);
        lineColors = col;

        projectionMatrix = new float[16];
        viewMatrix = new float[16];
        modelMatrix = new float[16];
        viewProjectionMatrix = new float[16];
        mvpMatrix = new float[16];
    }

    public final void draw(Frame frame, float[] modelMat) {
        Camera camera = frame.getCamera();
        // Nothing is drawn while the camera is not tracking, so no stale or absent pose is used.
        if (camera.getTrackingState() != TrackingState.TRACKING) {
            return;
        }
        // Near plane 0.1 and far plane 100 in scene units; geometry outside that depth range is
        // clipped.
        camera.getProjectionMatrix(projectionMatrix, 0, 0.1f, 100.0f);
        camera.getViewMatrix(viewMatrix, 0);
        // Order matters: MVP = projection × view × model, so the model matrix is applied to
        // vertices first.
        Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, modelMat, 0);
        GLES20.glUseProgram(program);
        GLES20.glEnableVertexAttribArray(positionAttr);
        GLES20.glVertexAttribPointer(positionAttr, 3, 5126, false, 0, linePositions);
        GLES20.glEnableVertexAttribArray(colorAttr);
        GLES20.glVertexAttribPointer(colorAttr, 4, 5126, false, 0, lineColors);
        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvpMatrix, 0);
        // The capability enabled here is disabled again right after the draw, so it does not carry
        // over to other draws sharing the GL context.
        GLES20.glEnable(2929);
        GLES20.glLineWidth(4f);
        // All six vertices are drawn; draw never moves the buffer positions rewound in the
        // constructor, so every frame reads from the start.
        GLES20.glDrawArrays(1, 0, 6);
        GLES20.glDisable(2929);
        GLES20.glDisableVertexAttribArray(positionAttr);
        GLES20.glDisableVertexAttribArray(colorAttr);
    }
}
