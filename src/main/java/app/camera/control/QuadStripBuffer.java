/*
 * Builds a strip of vertices covering the clip-space square from -1 to 1, as 9 rows of left and
 * right points, and draws it as one triangle strip. draw only issues the draw call, so the vertex
 * attribute must already point at vertexBuffer.
 */
package app.camera.control;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class QuadStripBuffer
{
    public int vertexCount = 9;
    /**
     * 9 rows times 4 floats times 4 bytes gives 144 bytes, direct and in native order as GL
     * requires for client-side arrays.
     */
    public FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(vertexCount * 4 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    public int[] handles = new int[1];

    public void draw() {
        // 9 rows of 2 points give 18 vertices, which form 16 triangles in 8 horizontal bands.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, this.vertexCount * 2);
    }

    public QuadStripBuffer() {
        // Pairs of points from x=-1 to x=1 at evenly spaced heights, drawn as a triangle strip
        for (int i = 0; i < this.vertexCount; i++) {
            // Row i sits at y = (i - 4) / 4, so row 0 is at -1, row 4 at 0 and row 8 at 1.
            float y = (i - 4.0f) * 1.0f / 4.0f;
            this.vertexBuffer.put(-1.0f);
            this.vertexBuffer.put(y);
            this.vertexBuffer.put(1.0f);
            this.vertexBuffer.put(y);
        }
        // The buffer is rewound so a later attribute pointer reads from the first float.
        this.vertexBuffer.position(0);
    }
}
