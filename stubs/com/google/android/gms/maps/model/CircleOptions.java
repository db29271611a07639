// Stand-in for Play Services maps (see com.google.android.gms.maps.GoogleMap): a circle to add.
package com.google.android.gms.maps.model;

public final class CircleOptions {
    LatLng center;
    double radius;
    float strokeWidth = 10f;
    int strokeColor = 0xff000000, fillColor;
    boolean clickable;

    public CircleOptions center(LatLng latLng) { center = latLng; return this; }
    public CircleOptions radius(double meters) { radius = meters; return this; }
    public CircleOptions strokeWidth(float w) { strokeWidth = w; return this; }
    public CircleOptions strokeColor(int argb) { strokeColor = argb; return this; }
    public CircleOptions fillColor(int argb) { fillColor = argb; return this; }
    public CircleOptions clickable(boolean c) { clickable = c; return this; }
}
