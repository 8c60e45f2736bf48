/*
 * Compiles a vertex shader and a fragment shader loaded from resource ids and links them into one
 * GL program, binding attribute "pos" to location 0. Compile or link failures print the info log
 * as a stack trace and construction continues. The uniform setters and bindTexture look up each
 * location by name on every call. They write to whichever program is in use, so this one must be
 * made current first.
 */
package app.camera.control;

import android.content.Context;
import android.opengl.GLES20;

import app.camera.util.ShaderUtils;

public class GlShaderProgram
{
    public int program;

    /**
     * Doubles are narrowed to float, and a name the linker did not keep gives location -1, which
     * glUniform silently ignores.
     */
    public void setUniformVec3(final String uniformName, final double x, final double y, final double z) {
        GLES20.glUniform3f(GLES20.glGetUniformLocation(this.program, uniformName), (float)x, (float)y, (float)z);
    }

    public void setUniformVec4(final String uniformName, final double x, final double y, final double z, final double w) {
        GLES20.glUniform4f(GLES20.glGetUniformLocation(this.program, uniformName), (float)x, (float)y, (float)z, (float)w);
    }

    /**
     * This binds textureId to textureUnit and points samplerName at that unit.
     */
    public void bindTexture(final String samplerName, final int textureId, final int textureUnit, final int target) {
        // Units 0 through 8 pass; a larger unit throws an Error, not an Exception, so ordinary
        // catch blocks will not stop it.
        if (textureUnit > 8) {
            throw new Error("Invalid texture stage");
        }
        // Units are offsets from GL_TEXTURE0, for example unit 2 selects GL_TEXTURE2.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit);
        GLES20.glBindTexture(target, textureId);
        // These parameters always go to the 2D target, even when target names another one.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        // The sampler uniform gets the unit index, not the texture id, which is how GLSL samplers
        // are bound.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(this.program, samplerName), textureUnit);
    }

    public GlShaderProgram(final Context context, final int vertexResId, final int fragmentResId) {
        // One status slot is reused for all three checks; each glGet call overwrites it before it
        // is tested.
        final int[] status = { 0 };
        final int vertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
        GLES20.glShaderSource(vertexShader, ShaderUtils.loadShaderSource(context, vertexResId));
        GLES20.glCompileShader(vertexShader);
        GLES20.glGetShaderiv(vertexShader, GLES20.GL_COMPILE_STATUS, status, 0);
        // Throwing and catching at once only prints the compile log with a stack trace; the shader
        // is still attached and linked below.
        if (status[0] == 0) {
            try {
                throw new Exception(GLES20.glGetShaderInfoLog(vertexShader));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        final int fragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
        GLES20.glShaderSource(fragmentShader, ShaderUtils.loadShaderSource(context, fragmentResId));
        GLES20.glCompileShader(fragmentShader);
        GLES20.glGetShaderiv(fragmentShader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            try {
                throw new Exception(GLES20.glGetShaderInfoLog(fragmentShader));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.program = GLES20.glCreateProgram();
        GLES20.glAttachShader(this.program, vertexShader);
        GLES20.glAttachShader(this.program, fragmentShader);
        // Attribute locations bound before glLinkProgram take effect at link time, so this call
        // has to stay ahead of the link.
        GLES20.glBindAttribLocation(this.program, 0, "pos");
        GLES20.glLinkProgram(this.program);
        GLES20.glGetProgramiv(this.program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            try {
                throw new Exception(GLES20.glGetProgramInfoLog(this.program));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
