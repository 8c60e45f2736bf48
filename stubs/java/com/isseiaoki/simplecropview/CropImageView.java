/*
 * Stand-in for the crop view library's CropImageView: a small replacement written from its callers
 * (Activity_PhotoCrop, CropModeClickListener), with only the members they use. It shows the bitmap
 * with a fixed crop frame, the largest of the chosen ratio centred in the image, and really crops.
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
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /** Crop modes. */
    public enum a_2 {
        FIT_IMAGE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9, FREE, CIRCLE, CIRCLE_SQUARE
    }

    /** Turns: clockwise and anticlockwise by 90 degrees. */
    public enum b_2 { ROTATE_90D, ROTATE_M90D }

    private Bitmap bitmap;
    // Frame ratio width:height; 0 means the whole image.
    private int ratioX;
    private int ratioY;
    private boolean circleGuide;
    private boolean circleCrop;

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
        super.setImageBitmap(bm);
    }

    public void setCropMode(a_2 mode) {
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
        circleGuide = mode == a_2.CIRCLE || mode == a_2.CIRCLE_SQUARE;
        circleCrop = mode == a_2.CIRCLE;
        invalidate();
    }

    /** Custom ratio width:height. */
    public void b(int x, int y) {
        setRatio(x, y);
        circleGuide = false;
        circleCrop = false;
        invalidate();
    }

    /** Turns the image; the frame is then worked out on the turned image. */
    public void a(b_2 rotation) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation == b_2.ROTATE_90D ? 90 : -90);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true));
    }

    /** The framed part of the (turned) image, cut round with a transparent outside for CIRCLE. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect frame = frameRect();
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
        Rect frame = frameRect();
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

    private void setRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
    }

    // The largest rectangle of the ratio centred in the image, in bitmap pixels.
    private Rect frameRect() {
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
        return new Rect(left, top, left + cw, top + ch);
    }
}
