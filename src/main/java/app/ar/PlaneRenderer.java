/*
 * Draws each tracked plane that no other plane has absorbed as a translucent triangle fan, in one
 * color, using a shader program whose handles sit in the int fields. parseFormatLine reads a
 * comma-separated "Format:" header and finds the columns named layer, start, end, style and text.
 * It stores their indices, plus the column count, in those same six fields. draw does nothing
 * while programId is 0.
 */
package app.ar;

import android.opengl.GLES20;
import android.text.TextUtils;

import com.google.ar.core.Plane;
import com.google.ar.core.TrackingState;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Collection;
import java.util.Iterator;

public final class PlaneRenderer {

    // The same six fields also hold the column indices of a parsed "Format:" line.
    public PlaneRenderer(int layerIndex, int startIndex, int endIndex, int styleIndex, int textIndex, int length) {
        this.programId = layerIndex;
        this.positionAttrib = startIndex;
        this.poseUniform = endIndex;
        this.viewUniform = styleIndex;
        this.projUniform = textIndex;
        this.colorUniform = length;
    }

    public static PlaneRenderer parseFormatLine(String str) {
        // The line must start with "Format:". substring(7) then drops exactly those seven
        // characters before the remainder is split on commas.
        f5.StaticHelpers.checkArgument(str.startsWith("Format:"));
        String[] strSplit = TextUtils.split(str.substring(7), ",");
        int layer = -1;
        int start = -1;
        int end = -1;
        int style = -1;
        int text = -1;
        // Names are trimmed and lowercased before matching, unknown names are ignored, and a
        // repeated name keeps its last index. For example, "Format: Layer, Start, End, Style,
        // Text" gives layer 0, start 1, end 2, style 3, text 4 and length 5.
        for (int i = 0; i < strSplit.length; i++) {
            String strH = android.support.v4.media.session.HelperFunctions.lowercase(strSplit[i].trim());
            switch (strH) {
                case "style":
                    style = i;
                    break;
                case "layer":
                    layer = i;
                    break;
                case "end":
                    end = i;
                    break;
                case "text":
                    text = i;
                    break;
                case "start":
                    start = i;
                    break;
            }
        }
        // start, end and text are required. A missing layer or style column stays at -1 and is
        // still accepted.
        if (start == -1 || end == -1 || text == -1) {
            return null;
        }
        return new PlaneRenderer(layer, start, end, style, text, strSplit.length);
    }

    public void draw(Collection collection, float[] fArr, float[] fArr2) {
        // A program id of 0 means no program is set up, so nothing is drawn and no GL state is
        // changed.
        if (this.programId == 0) {
            return;
        }
        GLES20.glUseProgram(this.programId);
        // Turns on alpha blending with source-alpha weighting so the 0.35 alpha color lets the
        // scene show through, and turns off face culling so the fan is visible from either side.
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(770, 771);
        GLES20.glDisable(2884);
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Plane plane = (Plane) it.next();
            TrackingState trackingState = plane.getTrackingState();
            TrackingState trackingState2 = TrackingState.TRACKING;
            if (trackingState == trackingState2) {
                // Only planes that are currently tracking and not absorbed into another plane are
                // drawn.
                if (plane.getSubsumedBy() == null) {
                    FloatBuffer polygon = plane.getPolygon();
                    // The polygon holds x,z pairs. Fewer than 6 floats means fewer than three
                    // outline points, which is not enough for a filled shape.
                    if (polygon == null || polygon.remaining() < 6) {
                        continue;
                    } else {
                        // Each pair becomes one vertex, plus one leading vertex at the plane's
                        // origin and a closing copy of the first outline vertex. With 8 floats
                        // that gives 4 + 2 = 6 vertices, 18 floats and 72 bytes.
                        int iRemaining = (polygon.remaining() / 2) + 2;
                        float[] fArr3 = new float[iRemaining * 3];
                        fArr3[0] = 0.0f;
                        fArr3[1] = 0.0f;
                        fArr3[2] = 0.0f;
                        int i = 3;
                        while (polygon.hasRemaining()) {
                            float f2 = polygon.get();
                            float f3 = polygon.get();
                            fArr3[i] = f2;
                            // The outline lies in the plane's local XZ plane, so every vertex gets
                            // y = 0.
                            fArr3[i + 1] = 0.0f;
                            fArr3[i + 2] = f3;
                            i += 3;
                        }
                        // The first outline vertex, at offset 3, is copied to the last slot so the
                        // fan closes back on itself.
                        System.arraycopy(fArr3, 3, fArr3, i, 3);
                        // The loop consumed the polygon buffer, so it is rewound to its start.
                        polygon.rewind();
                        // A direct buffer in native byte order is used because GL reads these
                        // vertex floats straight from client memory.
                        ByteBuffer byteBufferAllocateDirect = ByteBuffer.allocateDirect(iRemaining * 12);
                        byteBufferAllocateDirect.order(ByteOrder.nativeOrder());
                        FloatBuffer floatBufferAsFloatBuffer = byteBufferAllocateDirect.asFloatBuffer();
                        floatBufferAsFloatBuffer.put(fArr3);
                        floatBufferAsFloatBuffer.position(0);
                        float[] fArr4 = new float[16];
                        // The plane's center pose becomes the model matrix, which places the local
                        // outline in world space. The second and third arguments go into the view
                        // and projection uniform slots.
                        plane.getCenterPose().toMatrix(fArr4, 0);
                        GLES20.glUniformMatrix4fv(this.poseUniform, 1, false, fArr4, 0);
                        GLES20.glUniformMatrix4fv(this.viewUniform, 1, false, fArr, 0);
                        GLES20.glUniformMatrix4fv(this.projUniform, 1, false, fArr2, 0);
                        GLES20.glUniform4f(this.colorUniform, 0.2f, 0.7f, 1.0f, 0.35f);
                        GLES20.glEnableVertexAttribArray(this.positionAttrib);
                        // A stride of 12 bytes is three 4-byte floats per vertex. The fan (mode 6)
                        // starts at the origin vertex and covers the outline back to its first
                        // vertex.
                        GLES20.glVertexAttribPointer(this.positionAttrib, 3, 5126, false, 12, (Buffer) floatBufferAsFloatBuffer);
                        GLES20.glDrawArrays(6, 0, fArr3.length / 3);
                        GLES20.glDisableVertexAttribArray(this.positionAttrib);
                    }
                }
            }
        }
        // Blending is switched off again after all planes are drawn. Face culling is not turned
        // back on.
        GLES20.glDisable(3042);
    }

    public PlaneRenderer() {
    }

    public int programId;
    public int positionAttrib;
    public int poseUniform;
    public int viewUniform;
    public int projUniform;
    public int colorUniform;
}
