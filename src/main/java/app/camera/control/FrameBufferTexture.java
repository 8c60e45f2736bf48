/*
 * Owns one GL framebuffer whose color attachment is one texture, for off-screen drawing that a
 * later pass samples via getTextureId. The constructor generates both names, so it needs a current
 * GL context. Each setSize call binds the framebuffer and reallocates the texture only when the
 * size changes. It then sets the viewport and clears, leaving the framebuffer bound for drawing.
 */
package app.camera.control;

import android.opengl.GLES20;

public class FrameBufferTexture
{
    public int[] framebufferIds = new int[1];
    public int height = 0;
    public int[] textureIds = new int[1];
    public int width = 0;

    public int getTextureId() {
        return textureIds[0];
    }

    public void setSize(int width, int height) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
        // Storage is allocated only when the size differs from the last one; because width and
        // height start at 0, a first call with 0 by 0 attaches no texture.
        if (width != this.width || height != this.height) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            // A null data pointer allocates uninitialized RGBA storage of the new size, which the
            // clear below then fills.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[0], 0);
            this.width = width;
            this.height = height;
        }
        // Viewport and clear run on every call, so each use starts with a cleared target of the
        // requested size.
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    public FrameBufferTexture() {
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glGenFramebuffers(1, framebufferIds, 0);
    }
}
