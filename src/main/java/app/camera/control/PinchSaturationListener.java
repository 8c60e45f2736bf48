/*
 * Pinch listener that keeps a saturation scale in 0 to 2 and writes it to saturationSeek as
 * progress 0 to 1000.
 */
package app.camera.control;

import android.view.ScaleGestureDetector;

import photo.editor.potrairmodehdcamera.video.maker.CameraIntent.CameraActivity;

/**
 * A pinch drives saturationSeek, and scale stays within 0..2.
 */
public class PinchSaturationListener implements ScaleGestureDetector.OnScaleGestureListener
{
    public final CameraActivity activity;
    public float scale;

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    public PinchSaturationListener(CameraActivity activity) {
        // Starting at 1, the middle of the range, corresponds to progress 500.
        this.scale = 1.0f;
        this.activity = activity;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Scaling scale + 2 instead of scale keeps pinches working at 0: from 0 with factor 1.1,
        // (0+2)*1.1-2 = 0.2, and from 1 it gives 3*1.1-2 = 1.3.
        this.scale = (this.scale + 2.0f) * detector.getScaleFactor();
        this.scale -= 2.0f;
        if (this.scale < 0.0f) {
            this.scale = 0.0f;
        }
        if (this.scale > 2.0f) {
            this.scale = 2.0f;
        }
        // 0..2 maps linearly onto 0..1000, so 1.3 becomes progress 650.
        CameraActivity.saturationSeek.setProgress((int) ((1000.0f * this.scale) / 2.0f));
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }
}
