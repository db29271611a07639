// Stand-in for Play Services maps (see com.google.android.gms.maps.GoogleMap): an icon, by its resource id.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
