package app.camera.control;

import android.content.Context;
import android.opengl.GLES20;

import app.camera.util.ColorFilterUtils;

/**
 * Links a vertex shader and a fragment shader loaded from resources into one program.
 */
public class GlShaderProgram
{
    public int program;

    /**
     * The location is looked up by name on every call. An unknown name gives -1, which GL ignores.
     */
    public void setUniformVec3(final String s, final double n, final double n2, final double n3) {
        GLES20.glUniform3f(GLES20.glGetUniformLocation(this.program, s), (float)n, (float)n2, (float)n3);
    }

    public void setUniformVec4(final String s, final double n, final double n2, final double n3, final double n4) {
        GLES20.glUniform4f(GLES20.glGetUniformLocation(this.program, s), (float)n, (float)n2, (float)n3, (float)n4);
    }

    /**
     * This binds texture n to unit n2 and points sampler s at that unit.
     */
    public void bindTexture(final String s, final int n, final int n2, final int n3) {
        // Units above 8 are rejected. Negative units are not checked.
        if (n2 > 8) {
            throw new Error("Invalid texture stage");
        }
        GLES20.glActiveTexture('\u84c0' + n2);
        GLES20.glBindTexture(n3, n);
        // These parameters always go to the 2D target, even when n3 names another target.
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(this.program, s), n2);
    }

    public GlShaderProgram(final Context context, final int n, final int n2) {
        // The same array receives each compile and link status in turn.
        final int[] array = { 0 };
        final int glCreateShader = GLES20.glCreateShader(35633);
        GLES20.glShaderSource(glCreateShader, ColorFilterUtils.loadShaderSource(context, n));
        GLES20.glCompileShader(glCreateShader);
        GLES20.glGetShaderiv(glCreateShader, 35713, array, 0);
        // Compile errors are only printed. Construction goes on and may yield a program that does
        // not link.
        if (array[0] == 0) {
            try {
                throw new Exception(GLES20.glGetShaderInfoLog(glCreateShader));
            }
            catch (Exception obj) {
                obj.printStackTrace();
            }
        }
        final int glCreateShader2 = GLES20.glCreateShader(35632);
        GLES20.glShaderSource(glCreateShader2, ColorFilterUtils.loadShaderSource(context, n2));
        GLES20.glCompileShader(glCreateShader2);
        GLES20.glGetShaderiv(glCreateShader2, 35713, array, 0);
        if (array[0] == 0) {
            try {
                throw new Exception(GLES20.glGetShaderInfoLog(glCreateShader2));
            }
            catch (Exception obj2) {
                obj2.printStackTrace();
            }
        }
        this.program = GLES20.glCreateProgram();
        GLES20.glAttachShader(this.program, glCreateShader);
        GLES20.glAttachShader(this.program, glCreateShader2);
        // This must come before linking, since attribute bindings take effect only at link time.
        GLES20.glBindAttribLocation(this.program, 0, "pos");
        GLES20.glLinkProgram(this.program);
        GLES20.glGetProgramiv(this.program, 35714, array, 0);
        // A failed link is also only logged, so program keeps a handle that is not usable.
        if (array[0] == 0) {
            try {
                throw new Exception(GLES20.glGetProgramInfoLog(this.program));
            }
            catch (Exception obj3) {
                obj3.printStackTrace();
            }
        }
    }
}
