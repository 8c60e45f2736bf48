package photo.editor.potrairmodehdcamera.video.maker.CameraIntent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Marks the sharp band of the portrait effect over the preview once the user has touched it;
 * CameraActivity sets its alpha and fades it.
 */
public class OverlayView extends View
{
    public Paint fillPaint = new Paint();
    public Paint linePaint = new Paint();

    public OverlayView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.fillPaint.setColor(0x40FFFFFF);
        this.linePaint.setColor(0xFFFFFFFF);
        this.linePaint.setStrokeWidth(3.0f);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final CameraView cameraView = CameraActivity.cameraView;
        if (cameraView == null || !cameraView.showOverlay) {
            return;
        }
        // position and range are in clip space as in the shader: -1 is the bottom, 1 the top.
        final float top = (1.0f - (cameraView.position + cameraView.range)) / 2.0f * getHeight();
        final float bottom = (1.0f - (cameraView.position - cameraView.range)) / 2.0f * getHeight();
        canvas.drawRect(0.0f, top, getWidth(), bottom, this.fillPaint);
        canvas.drawLine(0.0f, top, getWidth(), top, this.linePaint);
        canvas.drawLine(0.0f, bottom, getWidth(), bottom, this.linePaint);
    }
}
