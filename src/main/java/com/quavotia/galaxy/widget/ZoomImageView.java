/*
 * Shows a drawable through one Matrix that maps picture pixels to view pixels. fit() resets it
 * whenever the drawable or the view size changes, and records fitScale. Pinch and double tap go
 * through zoomBy, which keeps the scale between fitScale and four times fitScale around the focus
 * point; a drag translates the matrix directly. Every change then passes through applyMatrix,
 * which keeps the picture centred or edge-aligned before the view gets the matrix. The current
 * zoom is read back from the matrix's X scale.
 */
package com.quavotia.galaxy.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image view for reviewing photos: the picture fits the view, two fingers zoom it (1x to 4x),
 * one finger moves a zoomed picture, and a double tap toggles between fitted and 2x.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private float fitScale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without MATRIX the view ignores setImageMatrix and scales the picture by itself.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only a zoomed picture is dragged; at the fit, applyMatrix would centre it again
                // anyway.
                if (currentScale() > fitScale) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A picture more than 1% above the fit counts as zoomed and goes back to the fit;
                // otherwise it goes to 2x. For example, fitScale 0.5 gives a target of 1.0.
                float target = currentScale() > fitScale * 1.01f ? fitScale : fitScale * 2f;
                zoomBy(target / currentScale(), e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // A zoomed picture keeps the gesture from the pager around it.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(currentScale() > fitScale * 1.01f);
        }
        // Consuming every event keeps the rest of the gesture coming to both detectors.
        return true;
    }

    /** Fits the whole picture into the view, centred. */
    private void fit() {
        Drawable drawable = getDrawable();
        // Without a view size or an intrinsic size, fitting waits for a later onSizeChanged or
        // setImageDrawable.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // The smaller ratio makes the whole picture fit. For example, a 2000x1000 picture in a
        // 1000x800 view gives min(0.5, 0.8) = 0.5, so it shows at 1000x500.
        fitScale = Math.min(getWidth() / dw, getHeight() / dh);
        matrix.reset();
        matrix.postScale(fitScale, fitScale);
        // For that example the offsets are (1000-1000)/2 = 0 and (800-500)/2 = 150.
        matrix.postTranslate((getWidth() - dw * fitScale) / 2f, (getHeight() - dh * fitScale) / 2f);
        setImageMatrix(matrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // This class only gives the matrix uniform scales and translations, so MSCALE_X is the
        // zoom on both axes.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = currentScale();
        // Clamps to the fit-to-4x range. For example, at fitScale 0.5, a scale of 1.8 times a
        // factor of 1.5 asks for 2.7, which becomes 2.0.
        float target = Math.max(fitScale, Math.min(scale * factor, fitScale * MAX_SCALE));
        // Scaling by the ratio about the focus keeps the point under the fingers in place.
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    /** Keeps the picture over the view: centred while smaller, edges at the view's while larger. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The rectangle now holds the picture's bounds in view coordinates.
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // A picture no wider than the view is centred. A wider one moves only when a gap opens at
        // the left or right edge; for example, left at 30 gives dx = -30. The vertical axis
        // follows the same rule.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
