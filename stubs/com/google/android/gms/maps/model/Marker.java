// Stand-in for Play Services maps (see com.google.android.gms.maps.GoogleMap): a marker on the map, until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private LatLng position;
    private final BitmapDescriptor icon;
    private float rotation;
    private Object tag;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng latLng) { position = latLng; }
    public BitmapDescriptor getIcon() { return icon; }
    public float getRotation() { return rotation; }
    public void setRotation(float degrees) { rotation = degrees; }
    public Object getTag() { return tag; }
    public void setTag(Object value) { tag = value; }
    public void remove() { owner.remove(this); }
}
