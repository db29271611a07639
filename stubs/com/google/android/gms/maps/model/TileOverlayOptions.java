// Stand-in for Play Services maps (see com.google.android.gms.maps.GoogleMap): a tile overlay to add.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {
    TileProvider tileProvider;
    float transparency, zIndex;
    boolean fadeIn = true;

    public TileOverlayOptions tileProvider(TileProvider provider) { tileProvider = provider; return this; }
    public TileOverlayOptions transparency(float t) { transparency = t; return this; }
    public TileOverlayOptions zIndex(float z) { zIndex = z; return this; }
    public TileOverlayOptions fadeIn(boolean f) { fadeIn = f; return this; }
}
