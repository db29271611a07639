// Stand-in for Play Services maps (see com.google.android.gms.maps.GoogleMap): tiles named by URL. The stand-in map asks
// for the URLs only (getTileUrl) and fetches nothing, so getTile gives no tile.
package com.google.android.gms.maps.model;

import java.net.URL;

public abstract class UrlTileProvider implements TileProvider {
    private final int width;
    private final int height;

    public UrlTileProvider(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract URL getTileUrl(int x, int y, int zoom);

    @Override
    public final Tile getTile(int x, int y, int zoom) {
        return getTileUrl(x, y, zoom) == null ? NO_TILE : new Tile(width, height, null);
    }
}
