// Stand-in for Play Services maps (see com.google.android.gms.maps.GoogleMap): a line to add.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xff000000;
    float width = 10f;

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        for (LatLng p : latLngs) points.add(p);
        return this;
    }
    public PolylineOptions color(int argb) { color = argb; return this; }
    public PolylineOptions width(float w) { width = w; return this; }
}
