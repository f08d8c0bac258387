// Stand-in for the Baidu map SDK (not served): the map view. It draws no tiles, only a plain
// ground with the markers and the info window at their places (an equirectangular projection
// around the map's centre), and passes taps on them to the map's listeners.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private boolean showZoomControls = true;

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
     * Only the flag is stored; this stub draws no zoom buttons, whereas the SDK's map view shows
     * or hides them.
     */
    public void showZoomControls(boolean show) {
        showZoomControls = show;
    }

    /**
     * These lifecycle calls do nothing here, while the SDK's map view needs them to resume, pause
     * and release its map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(233, 229, 220));
        for (Marker marker : map.markers) {
            draw(canvas, marker.icon, marker.getPosition(), 0);
        }
        InfoWindow window = map.infoWindow;
        if (window != null) {
            draw(canvas, window.view, window.position, window.yOffset);
        }
    }

    /**
     * Only taps on the info window or a marker are handled; unlike the SDK, drags and pinches
     * neither pan nor zoom.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        InfoWindow window = map.infoWindow;
        if (window != null && bounds(window.view, window.position, window.yOffset).contains(event.getX(), event.getY())) {
            if (window.listener != null) {
                window.listener.onInfoWindowClick();
            }
            return true;
        }
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            if (bounds(marker.icon, marker.getPosition(), 0).contains(event.getX(), event.getY())) {
                if (map.markerClickListener != null) {
                    map.markerClickListener.onMarkerClick(marker);
                }
                return true;
            }
        }
        return true;
    }

    private void draw(Canvas canvas, BitmapDescriptor picture, LatLng position, int yOffset) {
        if (picture == null || position == null) {
            return;
        }
        RectF rect = bounds(picture, position, yOffset);
        canvas.drawBitmap(picture.bitmap, rect.left, rect.top, null);
    }

    /** Where a picture stands: its bottom centre on the point, moved by yOffset pixels. */
    private RectF bounds(BitmapDescriptor picture, LatLng position, int yOffset) {
        if (picture == null || position == null) {
            return new RectF();
        }
        PointF point = toScreen(position);
        Bitmap bitmap = picture.bitmap;
        float bottom = point.y + yOffset;
        return new RectF(point.x - bitmap.getWidth() / 2f, bottom - bitmap.getHeight(),
                point.x + bitmap.getWidth() / 2f, bottom);
    }

    private PointF toScreen(LatLng position) {
        LatLng center = map.center;
        if (center == null) {
            center = map.markers.isEmpty() ? position : map.markers.get(0).getPosition();
        }
        double pixelsPerDegree = 256 * Math.pow(2, map.zoom) / 360 * getResources().getDisplayMetrics().density;
        return new PointF((float) (getWidth() / 2f + (position.longitude - center.longitude) * pixelsPerDegree),
                (float) (getHeight() / 2f - (position.latitude - center.latitude) * pixelsPerDegree));
    }
}
