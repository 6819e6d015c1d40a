/*
 * Stand-in for SimpleCropView (com.isseiaoki.simplecropview), which no registry serves: an
 * ImageView that shows a crop frame (free, square, circle or a custom ratio, the largest one centred
 * in the image) over the dimmed image and hands back the bitmap cut to it. The frame is not dragged
 * by touch here.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The view has no touch handling, so the frame stays where frameInBitmap puts it. SimpleCropView
 * lets the user drag the frame and resize it by its handles.
 */
public class CropImageView extends ImageView {
    /**
     * There are only four modes here, while SimpleCropView's enum also has fixed ratio presets and
     * other modes.
     */
    public enum CropMode {
        FREE,
        SQUARE,
        CIRCLE,
        CUSTOM
    }

    private CropMode cropMode = CropMode.FREE;
    private int customRatioX = 1;
    private int customRatioY = 1;
    private float handleSize;
    private Bitmap bitmap;
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        handleSize = 14 * getResources().getDisplayMetrics().density;
        overlayPaint.setColor(Color.argb(0xAA, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCropMode(CropMode mode) {
        this.cropMode = mode;
        invalidate();
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return;
        }
        this.cropMode = CropMode.CUSTOM;
        this.customRatioX = ratioX;
        this.customRatioY = ratioY;
        invalidate();
    }

    public void setHandleSizeInDp(int handleSizeDp) {
        this.handleSize = handleSizeDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        super.setImageBitmap(bm);
    }

    /** The frame in the bitmap's pixels: the largest rectangle of the mode's ratio, centred. */
    private Rect frameInBitmap() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float ratio;
        switch (cropMode) {
            case SQUARE:
            case CIRCLE:
                ratio = 1f;
                break;
            case CUSTOM:
                ratio = customRatioX / (float) customRatioY;
                break;
            default:
                return new Rect(0, 0, w, h);
        }
        int fw = w;
        int fh = Math.round(w / ratio);
        if (fh > h) {
            fh = h;
            fw = Math.round(h * ratio);
        }
        int left = (w - fw) / 2;
        int top = (h - fh) / 2;
        return new Rect(left, top, left + fw, top + fh);
    }

    /** The image inside the frame (in a circle, transparent outside it, for CIRCLE); null without image. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect frame = frameInBitmap();
        Bitmap cropped = Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
        if (cropMode != CropMode.CIRCLE) {
            return cropped;
        }
        Bitmap circle = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = Math.min(cropped.getWidth(), cropped.getHeight()) / 2f;
        canvas.drawCircle(cropped.getWidth() / 2f, cropped.getHeight() / 2f, r, paint);
        return circle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getDrawable() == null) {
            return;
        }
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        Rect frame = frameInBitmap();
        float sx = getDrawable().getIntrinsicWidth() / (float) bitmap.getWidth();
        float sy = getDrawable().getIntrinsicHeight() / (float) bitmap.getHeight();
        RectF onScreen = new RectF(frame.left * sx, frame.top * sy, frame.right * sx, frame.bottom * sy);
        matrix.mapRect(onScreen);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (cropMode == CropMode.CIRCLE) {
            outside.addOval(onScreen, Path.Direction.CW);
        } else {
            outside.addRect(onScreen, Path.Direction.CW);
        }
        canvas.drawPath(outside, overlayPaint);
        if (cropMode == CropMode.CIRCLE) {
            canvas.drawOval(onScreen, framePaint);
        } else {
            canvas.drawRect(onScreen, framePaint);
        }
        float h = handleSize / 2f;
        framePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(onScreen.left, onScreen.top, h, framePaint);
        canvas.drawCircle(onScreen.right, onScreen.top, h, framePaint);
        canvas.drawCircle(onScreen.left, onScreen.bottom, h, framePaint);
        canvas.drawCircle(onScreen.right, onScreen.bottom, h, framePaint);
        framePaint.setStyle(Paint.Style.STROKE);
    }
}
