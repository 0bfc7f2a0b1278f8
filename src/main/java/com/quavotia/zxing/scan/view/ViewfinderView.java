/*
 * Each draw reads the framing square from the shared CameraManager, so nothing is drawn until
 * CameraManager.init has run. The square comes from the screen metrics, not from this view's own
 * size. Four mask rectangles cover the areas around the frame, eight bars form an L-shaped mark at
 * each corner, and a 4-pixel line crosses the centre.
 */
package com.quavotia.zxing.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.quavotia.zxing.scan.camera.CameraManager;

/**
 * Laid over the camera preview: darkens everything outside the framing square, marks its corners
 * and draws an aiming line across its middle.
 */
public final class ViewfinderView extends View {

    /**
     * The alpha byte 0x60 is 96 of 255, so the preview stays visible through a black tint of about
     * 38%.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFF1E88E5;
    private static final int LINE_COLOR = 0xFF00C853;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CameraManager manager = CameraManager.get();
        if (manager == null) {
            return;
        }
        Rect frame = manager.getFramingRect();
        int width = getWidth();
        int height = getHeight();

        paint.setColor(MASK_COLOR);
        // The top and bottom strips span the full width, while the side strips cover only the
        // frame's height, so no area is darkened twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // Each corner arm is a tenth of the frame's side and 8 pixels thick; for example, a
        // 600-pixel frame gets 60-pixel arms.
        int corner = frame.width() / 10;
        int thick = 8;
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

        int middle = frame.centerY();
        paint.setColor(LINE_COLOR);
        // The line is inset by the corner thickness at both ends and runs from middle - 2 to
        // middle + 2, giving 4 pixels of height.
        canvas.drawRect(frame.left + thick, middle - 2, frame.right - thick, middle + 2, paint);
    }

    /** Draws the viewfinder again, e.g. when decoding starts over. */
    public void drawViewfinder() {
        // Nothing is cached here, so the next onDraw reads the framing rect and repaints
        // everything.
        invalidate();
    }
}
