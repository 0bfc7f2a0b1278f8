// Plain stand-in for the Baidu map SDK (not on Maven Central): a plain map view that draws the overlays as dots and texts around the centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the map's overlays around its centre (about 10 km across the view's width).
 */
public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Point zoomControlsPosition;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * The point is only stored and never used in drawing here, unlike the Baidu SDK, which moves
     * the map's zoom buttons to it.
     */
    public void setZoomControlsPosition(Point point) {
        zoomControlsPosition = point;
    }

    /**
     * Does nothing in this stub, whereas the SDK's view resumes map rendering here.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xe8, 0xf0, 0xe0));
        if (map.center == null) {
            return;
        }
        double metresPerPixel = 10000.0 / Math.max(1, getWidth());
        paint.setTextSize(28);
        for (Overlay overlay : map.overlays) {
            if (overlay.position == null) {
                continue;
            }
            double dx = (overlay.position.longitude - map.center.longitude) * 111320
                    * Math.cos(Math.toRadians(map.center.latitude)) / metresPerPixel;
            double dy = (map.center.latitude - overlay.position.latitude) * 110540 / metresPerPixel;
            float x = (float) (getWidth() / 2.0 + dx);
            float y = (float) (getHeight() / 2.0 + dy);
            paint.setColor(overlay instanceof Marker ? Color.RED : Color.DKGRAY);
            if (overlay instanceof Marker) {
                canvas.drawCircle(x, y, 12, paint);
            }
            if (overlay.text != null) {
                canvas.drawText(overlay.text, x + 16, y, paint);
            }
        }
    }
}
