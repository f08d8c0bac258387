// Stand-in for the Baidu map SDK (not served): the map behind a MapView. It keeps its markers,
// its info window, its centre and zoom level; there are no tiles and no own location layer.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    final List<Marker> markers = new ArrayList<Marker>();
    InfoWindow infoWindow;
    OnMarkerClickListener markerClickListener;
    LatLng center;
    float zoom = 12f;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    /**
     * Only the flag is stored, so no own location dot is ever drawn, unlike Baidu's SDK, which
     * turns on its location layer here.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            center = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        view.invalidate();
    }

    /** The stand-in has no animation: the change is applied at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        if (overlay instanceof Marker) {
            markers.add((Marker) overlay);
        }
        view.invalidate();
        return overlay;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
        view.invalidate();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        view.invalidate();
    }

    /** Removes every marker and the info window. */
    public void clear() {
        markers.clear();
        infoWindow = null;
        view.invalidate();
    }
}
