// Stand-in for Play Services maps (see com.google.android.gms.maps.GoogleMap): a circle on the map, until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
    private final List<Circle> owner;
    private final LatLng center;
    private final double radius;
    private final boolean clickable;
    private Object tag;

    public Circle(CircleOptions options, List<Circle> owner) {
        this.owner = owner;
        this.center = options.center;
        this.radius = options.radius;
        this.clickable = options.clickable;
    }

    public LatLng getCenter() { return center; }
    public double getRadius() { return radius; }
    public boolean isClickable() { return clickable; }
    public Object getTag() { return tag; }
    public void setTag(Object value) { tag = value; }
    public void remove() { owner.remove(this); }
}
