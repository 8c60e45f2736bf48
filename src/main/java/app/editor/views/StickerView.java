package app.editor.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker laid over the whole image container. Its picture (a drawable, or a bitmap for text)
 * is drawn through a matrix: one finger moves it, two fingers scale and turn it. In edit mode a
 * frame and a delete corner show. Touches outside the picture are refused, so they reach the
 * stickers and the image below.
 */
public class StickerView extends View {

    public interface StickerOperationCallback {
        void onRemoved();

        void onEditSelected(StickerView stickerView);

        void onRaised(StickerView stickerView);
    }

    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    public boolean inEdit;
    public StickerOperationCallback operationListener;
    public float deleteRadius;
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The last finger position, and the last distance and angle between two fingers.
    public float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        deleteRadius = 12 * density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        deletePaint.setColor(Color.RED);
    }

    public void setImageResource(int resId) {
        setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placeAtCentre();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerOperationCallback operationListener) {
        this.operationListener = operationListener;
    }

    public void placeAtCentre() {
        matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
    }

    // Centred on the first layout only, so a later resize of the container keeps the user's
    // placement.
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && oldh == 0)
            placeAtCentre();
    }

    // The picture's corners in view coordinates: top-left, top-right, bottom-right, bottom-left.
    public float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public boolean isOnImage(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    // The delete corner sits on the picture's top-left corner.
    public boolean isOnDelete(float x, float y) {
        float[] c = corners();
        return Math.hypot(x - c[0], y - c[1]) <= deleteRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            for (int i = 0; i < 8; i += 2)
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            // A red disc with a white cross.
            float d = deleteRadius / 2;
            canvas.drawCircle(c[0], c[1], deleteRadius, deletePaint);
            canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, framePaint);
            canvas.drawLine(c[0] - d, c[1] + d, c[0] + d, c[1] - d, framePaint);
        }
    }

    public static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    public static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (inEdit && isOnDelete(event.getX(), event.getY())) {
                    operationListener.onRemoved();
                    return true;
                }
                if (!isOnImage(event.getX(), event.getY()))
                    return false;
                operationListener.onEditSelected(this);
                operationListener.onRaised(this);
                bringToFront();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(event);
                lastAngle = angle(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float distance = distance(event);
                    float angle = angle(event);
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    if (lastDistance > 0)
                        matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
                    matrix.postRotate(angle - lastAngle, midX, midY);
                    lastDistance = distance;
                    lastAngle = angle;
                } else {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays goes on dragging from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                return true;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
