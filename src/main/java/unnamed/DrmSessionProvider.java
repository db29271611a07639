package unnamed;

/**
 * Provider for a {@link androidx.media3.exoplayer.drm.DrmSessionManager} for a given {@link
 * androidx.media3.common.MediaItem}.
 */
public interface DrmSessionProvider  {
    androidx.media3.exoplayer.drm.DrmSessionManager createDrmSession(
            androidx.media3.common.MediaItem drmConfiguration);
}
