package app.camera.control;

import android.opengl.GLES20;

/**
 * An offscreen render target whose texture is reallocated only when its size changes.
 */
public class FrameBufferTexture
{
    public int[] framebufferIds = new int[1];
    public int height = 0;
    public int[] textureIds = new int[1];
    public int width = 0;

    /**
     * The texture holds the contents drawn while this framebuffer was bound.
     */
    public int getTextureId() {
        return textureIds[0];
    }

    /**
     * Leaves this framebuffer bound, with the viewport set and the colour cleared.
     */
    public void setSize(int width, int height) {
        GLES20.glBindFramebuffer(36160, framebufferIds[0]);
        // The size starts at 0x0, so a 0x0 request never allocates or attaches a texture.
        if (width != this.width || height != this.height) {
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, textureIds[0]);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10241, 9729);
            // Null data only allocates storage, so the contents are undefined until drawn or
            // cleared.
            GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
            GLES20.glBindTexture(3553, 0);
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureIds[0], 0);
            this.width = width;
            this.height = height;
        }
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClear(16384);
    }

    /**
     * Needs a current GL context on the calling thread.
     */
    public FrameBufferTexture() {
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glGenFramebuffers(1, framebufferIds, 0);
    }
}
