/*
 * Stand-in for Play Services maps' GoogleMap. The served play-services-maps 19.0.0 hands its map
 * over only through the Google Play services app on the device (a dynamite module); Robolectric has
 * none, so onMapReady never comes and CameraUpdateFactory/BitmapDescriptorFactory are never
 * initialised. This plain map draws nothing: it keeps its camera, the markers, polylines, circles
 * and tile overlays added to it, and asks each tile overlay's provider for the tile under the
 * camera whenever the overlay is added or the camera moves.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCircleClickListener {
        void onCircleClick(Circle circle);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private float minZoom = 2f;
    private float maxZoom = 21f;
    private OnMarkerClickListener markerClickListener;
    private OnCircleClickListener circleClickListener;

    public final CameraPosition getCameraPosition() { return camera; }

    public final UiSettings getUiSettings() { return uiSettings; }

    public final void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = update.zoom != null ? Math.max(minZoom, Math.min(maxZoom, update.zoom)) : camera.zoom;
        camera = new CameraPosition(target, zoom);
        for (TileOverlay overlay : tileOverlays) overlay.requestTiles(camera);
    }

    /** No animation: the camera is where the update puts it at once. */
    public final void animateCamera(CameraUpdate update) { moveCamera(update); }

    public final void setMinZoomPreference(float zoom) { minZoom = zoom; }

    public final void setMaxZoomPreference(float zoom) { maxZoom = zoom; }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles);
        circles.add(circle);
        return circle;
    }

    public final TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options, tileOverlays);
        tileOverlays.add(overlay);
        overlay.requestTiles(camera);
        return overlay;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public final void setOnCircleClickListener(OnCircleClickListener listener) { circleClickListener = listener; }

    // What the map holds, for a host that looks (no map is drawn to look at).
    public final List<Marker> getMarkers() { return markers; }
    public final List<Polyline> getPolylines() { return polylines; }
    public final List<Circle> getCircles() { return circles; }
    public final List<TileOverlay> getTileOverlays() { return tileOverlays; }

    /** A tap on a marker: its listener first, as the real map does. */
    public final boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** A tap on a clickable circle. */
    public final void clickCircle(Circle circle) {
        if (circleClickListener != null && circle.isClickable()) circleClickListener.onCircleClick(circle);
    }
}
