package photo.editor.potrairmodehdcamera.video.maker.CameraIntent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.AttributeSet;
import android.view.Surface;

import app.camera.control.CameraErrorDialog;
import app.camera.control.FrameBufferTexture;
import app.camera.control.GlShaderProgram;
import app.camera.control.PhotoCropLaunchTask;
import app.camera.control.PreviewStartTask;
import app.camera.control.QuadStripBuffer;
import app.camera.control.SaveCallback;
import app.camera.control.ShutterSaveCallback;

import photo.editor.potrairmodehdcamera.video.maker.R;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Shows the camera preview, a picked video or a loaded image with the portrait effect: sharp inside
 * the band |y - position| <= range (clip space, y up), blurred outside it by up to blur, then
 * saturated. All GL work happens on the GL thread, in the Renderer methods.
 */
public class CameraView extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener
{
    // Loaded images are scaled down to this so every GPU can hold them as a texture.
    private static final int MAX_IMAGE_SIZE = 2048;

    public static Camera camera;
    public static int cameraIndex = 0;
    // Back sensors are mounted landscape, so 90 turns their frames upright in portrait; the switch
    // button adds 180 for the front camera.
    public static int rotation = 90;

    public float position = 0.0f;
    public float blur = 0.0f;
    public float range = 0.0f;
    public float saturation = 1.0f;
    public float zoom = 0.0f;
    public boolean showOverlay = false;
    public boolean animating = false;
    // The picture shown and captured; sourceBitmap is the full-size original it was made from.
    public Bitmap loadedImage;
    public Bitmap sourceBitmap;

    public MediaPlayer mediaPlayer;
    public Surface videoSurface;
    public SurfaceTexture surfaceTexture;
    // Size of the camera or video frames, as they arrive (before rotation).
    public int frameWidth = 0;
    public int frameHeight = 0;
    public int viewWidth = 0;
    public int viewHeight = 0;
    // Set by takePicture and consumed by the next frame, since reading pixels needs the GL context.
    public SaveCallback pendingSave;
    public boolean imageChanged = false;

    public QuadStripBuffer quad = new QuadStripBuffer();
    public GlShaderProgram frameProgram;
    public GlShaderProgram blurProgram;
    public FrameBufferTexture frameBuffer;
    public FrameBufferTexture blurBuffer;
    public FrameBufferTexture captureBuffer;
    public int frameTexture;
    public int imageTexture;

    public CameraView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setRenderer(this);
        // Frames are drawn when a camera frame arrives or a value changes.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void startCamera() {
        // A picked video plays into the preview instead of the camera.
        if (this.mediaPlayer != null) {
            return;
        }
        connectCamera();
    }

    public void connectCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open(cameraIndex % Camera.getNumberOfCameras());
            startPreview();
        }
        catch (Exception e) {
            post(new CameraErrorDialog(this, e));
        }
    }

    public void stopCamera() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.videoSurface.release();
            this.videoSurface = null;
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        // Before the GL thread has made the texture there is nothing to show into; PreviewStartTask
        // calls this again once it exists.
        if (camera == null || this.surfaceTexture == null) {
            return;
        }
        try {
            camera.stopPreview();
            camera.setPreviewTexture(this.surfaceTexture);
            final Camera.Size size = camera.getParameters().getPreviewSize();
            this.frameWidth = size.width;
            this.frameHeight = size.height;
            camera.startPreview();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bitmap clears the image, so the camera picture shows again.
     */
    public void setBitmap(final Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        this.loadedImage = bitmap;
        if (bitmap != null && Math.max(bitmap.getWidth(), bitmap.getHeight()) > MAX_IMAGE_SIZE) {
            final float scale = MAX_IMAGE_SIZE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
            this.loadedImage = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        this.imageChanged = true;
        requestRender();
    }

    /**
     * Plays the video in a loop into the preview texture, in place of the camera.
     */
    public void openVideo(final Uri uri) throws IOException {
        stopCamera();
        setBitmap(null);
        final MediaPlayer player = new MediaPlayer();
        player.setDataSource(getContext(), uri);
        player.setLooping(true);
        player.prepare();
        this.videoSurface = new Surface(this.surfaceTexture);
        player.setSurface(this.videoSurface);
        this.frameWidth = player.getVideoWidth();
        this.frameHeight = player.getVideoHeight();
        player.start();
        this.mediaPlayer = player;
    }

    public void takePicture(final SaveCallback callback) {
        this.pendingSave = callback;
        requestRender();
    }

    /**
     * Saves the captured picture and opens the crop screen on the UI thread; a null bitmap (nothing
     * to capture) reports the failure.
     */
    public void savePicture(final Bitmap bitmap, final SaveCallback callback) {
        final ShutterSaveCallback shutterCallback = (ShutterSaveCallback) callback;
        final CameraActivity activity = shutterCallback.owner.activity;
        String name = CameraActivity.outputName;
        if (name == null) {
            name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        }
        // DCIM may not exist yet on a fresh device.
        activity.saveDir.mkdirs();
        final boolean success = bitmap != null && activity.saveBitmap(new File(activity.saveDir, name + ".jpg"), bitmap);
        activity.runOnUiThread(new PhotoCropLaunchTask(shutterCallback, success));
    }

    /**
     * The size of the picture with its rotation applied: the loaded image, else the frames.
     */
    public int[] pictureSize() {
        if (this.loadedImage != null) {
            return new int[] {this.loadedImage.getWidth(), this.loadedImage.getHeight()};
        }
        if (this.mediaPlayer == null && (rotation / 90) % 2 == 1) {
            return new int[] {this.frameHeight, this.frameWidth};
        }
        return new int[] {this.frameWidth, this.frameHeight};
    }

    @Override
    public void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
        this.frameProgram = new GlShaderProgram(getContext(), R.raw.portrait_vertex, R.raw.camera_frame);
        this.blurProgram = new GlShaderProgram(getContext(), R.raw.portrait_vertex, R.raw.portrait_blur);
        this.frameBuffer = new FrameBufferTexture();
        this.blurBuffer = new FrameBufferTexture();
        this.captureBuffer = new FrameBufferTexture();
        final int[] textures = new int[2];
        GLES20.glGenTextures(2, textures, 0);
        this.frameTexture = textures[0];
        this.imageTexture = textures[1];
        // A new context needs a new SurfaceTexture, and the image must be uploaded again.
        if (this.surfaceTexture != null) {
            this.surfaceTexture.release();
        }
        this.surfaceTexture = new SurfaceTexture(this.frameTexture);
        this.surfaceTexture.setOnFrameAvailableListener(this);
        this.imageChanged = true;
        post(new PreviewStartTask(this));
    }

    @Override
    public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    @Override
    public void onDrawFrame(final GL10 gl) {
        if (this.imageChanged) {
            this.imageChanged = false;
            if (this.loadedImage != null) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.imageTexture);
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, this.loadedImage, 0);
            }
        }
        if (this.loadedImage == null) {
            this.surfaceTexture.updateTexImage();
        }
        drawPicture(null);
        if (this.pendingSave != null) {
            final SaveCallback callback = this.pendingSave;
            this.pendingSave = null;
            savePicture(readPicture(), callback);
        }
    }

    @Override
    public void onFrameAvailable(final SurfaceTexture texture) {
        requestRender();
    }

    /**
     * Draws the picture with the effect into target at picture size, or stretched over the view
     * when target is null.
     */
    public void drawPicture(final FrameBufferTexture target) {
        final int[] size = pictureSize();
        if (size[0] == 0 || size[1] == 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            return;
        }
        GLES20.glEnableVertexAttribArray(0);
        GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, 0, this.quad.vertexBuffer);

        // transform is the 2x2 matrix (columns xy, zw) from clip position to texture offset.
        int source;
        double[] transform;
        if (this.loadedImage != null) {
            source = this.imageTexture;
            // Bitmap rows start at the top, clip space at the bottom, so y flips.
            transform = new double[] {0.5, 0.0, 0.0, -0.5};
        }
        else {
            // Camera and video frames come as an external texture, which the blur shader can't
            // sample, so they are first copied, turned and zoomed, into a plain one.
            final double angle = Math.toRadians(this.mediaPlayer == null ? rotation : 0);
            final double scale = 0.5 / (1.0 + Math.max(this.zoom, 0.0f));
            this.frameBuffer.setSize(size[0], size[1]);
            GLES20.glUseProgram(this.frameProgram.program);
            this.frameProgram.setUniformVec4("transform", Math.cos(angle) * scale, -Math.sin(angle) * scale, -Math.sin(angle) * scale, -Math.cos(angle) * scale);
            this.frameProgram.bindTexture("image", this.frameTexture, 0, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
            this.quad.draw();
            source = this.frameBuffer.getTextureId();
            transform = new double[] {0.5, 0.0, 0.0, 0.5};
        }

        // Horizontal pass.
        this.blurBuffer.setSize(size[0], size[1]);
        GLES20.glUseProgram(this.blurProgram.program);
        this.blurProgram.setUniformVec4("transform", transform[0], transform[1], transform[2], transform[3]);
        this.blurProgram.setUniformVec4("focus", this.position, this.range, this.blur, 1.0);
        this.blurProgram.setUniformVec3("direction", 1.0, 0.0, 0.0);
        this.blurProgram.bindTexture("image", source, 0, GLES20.GL_TEXTURE_2D);
        this.quad.draw();

        // Vertical pass, with the saturation.
        if (target != null) {
            target.setSize(size[0], size[1]);
        }
        else {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glViewport(0, 0, this.viewWidth, this.viewHeight);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
        this.blurProgram.setUniformVec4("transform", 0.5, 0.0, 0.0, 0.5);
        this.blurProgram.setUniformVec4("focus", this.position, this.range, this.blur, this.saturation);
        this.blurProgram.setUniformVec3("direction", 0.0, 1.0, 0.0);
        this.blurProgram.bindTexture("image", this.blurBuffer.getTextureId(), 0, GLES20.GL_TEXTURE_2D);
        this.quad.draw();
    }

    /**
     * Renders the picture at full size and reads it back; null when there is no picture yet.
     */
    public Bitmap readPicture() {
        final int[] size = pictureSize();
        if (size[0] == 0 || size[1] == 0) {
            return null;
        }
        drawPicture(this.captureBuffer);
        final ByteBuffer pixels = ByteBuffer.allocateDirect(size[0] * size[1] * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, size[0], size[1], GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        final Bitmap bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(pixels);
        // GL rows run bottom to top, bitmap rows top to bottom.
        final Matrix flip = new Matrix();
        flip.preScale(1.0f, -1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, size[0], size[1], flip, false);
    }
}
