/*
 * Draws the ARCore camera image as a full-screen quad sampled from an external texture. On each
 * draw the frame maps the quad's device-coordinate corners to texture coordinates, so the image
 * follows display rotation and aspect changes. textureId starts at -1 and, together with the
 * program, attribute and uniform locations, must be set from outside before draw is called.
 */
package app.ar;

import android.opengl.GLES20;

import com.google.ar.core.Coordinates2d;
import com.google.ar.core.Frame;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class BackgroundRenderer {
    public int textureId;
    public final FloatBuffer quadVertices;
    public final FloatBuffer quadTexCoords;
    public int program;
    public int positionAttr;
    public int texCoordAttr;
    public int textureUniform;
    public int transformUniform;
    public final float[] transformMatrix;

    public BackgroundRenderer() {
        textureId = -1;
        // 32 bytes is four corners of two floats each: 4 × 2 × 4 bytes.
        FloatBuffer vertices = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Corners are listed bottom-left, bottom-right, top-left, top-right and span the whole
        // clip space from -1 to 1.
        vertices.put(new float[]{
                -1f, -1f,
                1f, -1f,
                -1f, 1f,
                1f, 1f,
        });
        ((Buffer) vertices).position(0);
        quadVertices = vertices;

        FloatBuffer texCoords = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Initial values have V flipped relative to the vertices; draw overwrites them every frame
        // from the frame's transform.
        texCoords.put(new float[]{
                0f, 1f,
                1f, 1f,
                0f, 0f,
                1f, 0f,
        });
        ((Buffer) texCoords).position(0);
        quadTexCoords = texCoords;

        transformMatrix = new float[16];
    }

    public final void draw(Frame frame) {
        ((Buffer) quadVertices).position(0);
        ((Buffer) quadTexCoords).position(0);
        frame.transformCoordinates2d(
                Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES,
                quadVertices,
                Coordinates2d.TEXTURE_NORMALIZED,
                quadTexCoords);
        ((Buffer) quadVertices).position(0);
        ((Buffer) quadTexCoords).position(0);

        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // 36197 is GL_TEXTURE_EXTERNAL_OES, the camera image texture target
        GLES20.glBindTexture(36197, textureId);
        // Points the sampler at texture unit 0, the unit activated just above.
        GLES20.glUniform1i(textureUniform, 0);
        GLES20.glEnableVertexAttribArray(positionAttr);
        GLES20.glVertexAttribPointer(positionAttr, 2, 5126, false, 0, quadVertices);
        GLES20.glEnableVertexAttribArray(texCoordAttr);
        GLES20.glVertexAttribPointer(texCoordAttr, 2, 5126, false, 0, quadTexCoords);
        // Uploads transformMatrix as it stands; draw itself never writes it.
        GLES20.glUniformMatrix4fv(transformUniform, 1, false, transformMatrix, 0);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(positionAttr);
        GLES20.glDisableVertexAttribArray(texCoordAttr);
        // Unbinds the external texture so later binds on unit 0 start from a clean state.
        GLES20.glBindTexture(36197, 0);
    }
}
