/*
 * Stand-in for the crop view library's CropImageView: a small replacement written from its callers
 * (Activity_PhotoCrop, CropModeClickListener), with only the members they use. It shows the bitmap
 * with a crop frame that starts as the largest of the chosen ratio centred in the image; a drag
 * inside the frame moves it, a drag at a corner sizes it, and it really crops what it shows.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /** Crop modes. */
    public enum CropMode {
        FIT_IMAGE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9, FREE, CIRCLE, CIRCLE_SQUARE
    }

    /** Turns: clockwise and anticlockwise by 90 degrees. */
    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }

    private Bitmap bitmap;
    // Frame ratio width:height; 0 means the whole image.
    private int ratioX;
    private int ratioY;
    private boolean circleGuide;
    private boolean circleCrop;
    private boolean free;
    // The frame in bitmap pixels; null until worked out again after a new ratio or image.
    private RectF frame;
    // What the finger holds: -1 nothing, 0..3 a corner (left-top, right-top, right-bottom,
    // left-bottom), 4 the whole frame.
    private int grip = -1;
    private float lastX;
    private float lastY;
    private static final float MIN_SIZE = 40;

    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        frame = null;
        super.setImageBitmap(bm);
    }

    public void setCropMode(CropMode mode) {
        switch (mode) {
            case SQUARE:
            case CIRCLE:
            case CIRCLE_SQUARE:
                setRatio(1, 1);
                break;
            case RATIO_3_4:
                setRatio(3, 4);
                break;
            case RATIO_4_3:
                setRatio(4, 3);
                break;
            case RATIO_9_16:
                setRatio(9, 16);
                break;
            case RATIO_16_9:
                setRatio(16, 9);
                break;
            default:
                // FIT_IMAGE and FREE: the whole image.
                setRatio(0, 0);
                break;
        }
        circleGuide = mode == CropMode.CIRCLE || mode == CropMode.CIRCLE_SQUARE;
        circleCrop = mode == CropMode.CIRCLE;
        free = mode == CropMode.FREE;
        invalidate();
    }

    /** Custom ratio width:height. */
    public void setCustomRatio(int x, int y) {
        setRatio(x, y);
        circleGuide = false;
        circleCrop = false;
        free = false;
        invalidate();
    }

    /** Turns the image; the frame is then worked out on the turned image. */
    public void rotateImage(RotateDegrees rotation) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation == RotateDegrees.ROTATE_90D ? 90 : -90);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true));
    }

    /** The framed part of the (turned) image, cut round with a transparent outside for CIRCLE. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect frame = new Rect();
        frame().round(frame);
        Bitmap cropped = Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(),
                frame.height());
        if (!circleCrop) {
            return cropped;
        }
        Bitmap round = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(round);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, frame.width(), frame.height()), paint);
        // Keeps the image only where the oval was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return round;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (bitmap == null || drawable == null) {
            return;
        }
        // The drawable may be density-scaled, so bitmap pixels are mapped to drawable units first,
        // then through the image matrix to the view.
        RectF frame = frame();
        float sx = (float) drawable.getIntrinsicWidth() / bitmap.getWidth();
        float sy = (float) drawable.getIntrinsicHeight() / bitmap.getHeight();
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF shown = new RectF(frame.left * sx, frame.top * sy, frame.right * sx,
                frame.bottom * sy);
        getImageMatrix().mapRect(image);
        getImageMatrix().mapRect(shown);
        image.offset(getPaddingLeft(), getPaddingTop());
        shown.offset(getPaddingLeft(), getPaddingTop());

        // Dims the image outside the frame.
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(image, Path.Direction.CW);
        if (circleGuide) {
            shade.addOval(shown, Path.Direction.CW);
        } else {
            shade.addRect(shown, Path.Direction.CW);
        }
        canvas.drawPath(shade, shadePaint);
        if (circleGuide) {
            canvas.drawOval(shown, framePaint);
        }
        canvas.drawRect(shown, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getDrawable() == null) {
            return false;
        }
        float[] point = toBitmap(event.getX(), event.getY());
        RectF f = frame();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A corner within 24dp of the finger is held, else the frame if the finger is in it.
                float reach = toBitmap(24 * getResources().getDisplayMetrics().density, 0)[0]
                        - toBitmap(0, 0)[0];
                float[] xs = {f.left, f.right, f.right, f.left};
                float[] ys = {f.top, f.top, f.bottom, f.bottom};
                grip = f.contains(point[0], point[1]) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(point[0] - xs[i]) <= reach && Math.abs(point[1] - ys[i]) <= reach) {
                        grip = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (grip == 4) {
                    // Moves by the finger's travel, kept within the image.
                    f.offset(Math.max(-f.left, Math.min(bitmap.getWidth() - f.right,
                            point[0] - lastX)), Math.max(-f.top, Math.min(bitmap.getHeight()
                            - f.bottom, point[1] - lastY)));
                } else if (grip >= 0) {
                    resize(f, point[0], point[1]);
                }
                invalidate();
                break;
            default:
                grip = -1;
                break;
        }
        lastX = point[0];
        lastY = point[1];
        return grip >= 0;
    }

    // The held corner follows the finger and the opposite one stays, keeping the mode's ratio
    // (Free: any; Fit image: the image's own), no smaller than MIN_SIZE and within the image.
    private void resize(RectF f, float x, float y) {
        boolean left = grip == 0 || grip == 3;
        boolean top = grip < 2;
        float anchorX = left ? f.right : f.left;
        float anchorY = top ? f.bottom : f.top;
        float roomX = left ? anchorX : bitmap.getWidth() - anchorX;
        float roomY = top ? anchorY : bitmap.getHeight() - anchorY;
        float w = Math.min(roomX, Math.max(MIN_SIZE, left ? anchorX - x : x - anchorX));
        float h = Math.min(roomY, Math.max(MIN_SIZE, top ? anchorY - y : y - anchorY));
        if (!free) {
            float ratio = ratioX > 0 ? (float) ratioX / ratioY
                    : (float) bitmap.getWidth() / bitmap.getHeight();
            // The side the finger went further along leads, as far as the room allows.
            w = Math.min(Math.max(w, h * ratio), Math.min(roomX, roomY * ratio));
            h = w / ratio;
        }
        f.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY,
                left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
    }

    // A point of the view in bitmap pixels, the way back of onDraw's mapping.
    private float[] toBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] point = {x - getPaddingLeft(), y - getPaddingTop()};
        inverse.mapPoints(point);
        point[0] *= (float) bitmap.getWidth() / getDrawable().getIntrinsicWidth();
        point[1] *= (float) bitmap.getHeight() / getDrawable().getIntrinsicHeight();
        return point;
    }

    private void setRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        frame = null;
    }

    // The frame in bitmap pixels, at first the largest rectangle of the ratio centred in the image.
    private RectF frame() {
        if (frame != null) {
            return frame;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = w;
        int ch = h;
        if (ratioX > 0 && ratioY > 0) {
            if ((long) w * ratioY <= (long) h * ratioX) {
                ch = (int) ((long) w * ratioY / ratioX);
            } else {
                cw = (int) ((long) h * ratioX / ratioY);
            }
        }
        int left = (w - cw) / 2;
        int top = (h - ch) / 2;
        frame = new RectF(left, top, left + cw, top + ch);
        return frame;
    }
}
