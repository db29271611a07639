// Stand-in for Play Services maps (see com.google.android.gms.maps.GoogleMap): where an overlay's tiles come from.
package com.google.android.gms.maps.model;

public interface TileProvider {
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
