package app.camera.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShaderUtils
{
    /**
     * Reads a raw resource (a shader source) as UTF-8 text.
     */
    public static String loadShaderSource(final Context context, final int resId) {
        try {
            final InputStream in = context.getResources().openRawResource(resId);
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            return out.toString("UTF-8");
        }
        catch (IOException e) {
            // A packaged resource that can't be read is a broken build, not a runtime case.
            throw new RuntimeException(e);
        }
    }
}
