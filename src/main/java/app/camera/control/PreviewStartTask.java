package app.camera.control;

import photo.editor.potrairmodehdcamera.video.maker.CameraIntent.CameraView;

/**
 * Posted by the GL thread once the preview texture exists, so the camera is pointed at it on the
 * UI thread, where the camera is handled.
 */
public class PreviewStartTask implements Runnable
{
    public final CameraView cameraView;

    public PreviewStartTask(final CameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public void run() {
        this.cameraView.startPreview();
    }
}
