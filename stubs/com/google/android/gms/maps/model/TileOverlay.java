// Stand-in for Play Services maps (see com.google.android.gms.maps.GoogleMap): a tile overlay on the map, until removed.
// It asks its provider for the tile under the camera each time the map shows a new view; a URL
// provider is asked for that tile's URL, kept in order (nothing is fetched or drawn).
package com.google.android.gms.maps.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class TileOverlay {
    private final List<TileOverlay> owner;
    private final TileProvider provider;
    private final List<URL> tileUrls = new ArrayList<>();

    public TileOverlay(TileOverlayOptions options, List<TileOverlay> owner) {
        this.owner = owner;
        this.provider = options.tileProvider;
    }

    /** The Web Mercator tile that holds the camera's target, at the camera's whole zoom. */
    public void requestTiles(CameraPosition camera) {
        int zoom = (int) camera.zoom;
        int n = 1 << zoom;
        double lat = Math.toRadians(Math.max(-85.05, Math.min(85.05, camera.target.latitude)));
        int x = Math.min(n - 1, (int) Math.floor((camera.target.longitude + 180) / 360 * n));
        int y = Math.min(n - 1, (int) Math.floor((1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * n));
        if (provider instanceof UrlTileProvider) {
            URL url = ((UrlTileProvider) provider).getTileUrl(x, y, zoom);
            if (url != null) tileUrls.add(url);
        } else if (provider != null) {
            provider.getTile(x, y, zoom);
        }
    }

    public List<URL> getTileUrls() { return tileUrls; }
    public void remove() { owner.remove(this); }
}
