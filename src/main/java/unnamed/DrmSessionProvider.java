package unnamed;

/**
 * Provider for a {@link io.bidmachine.media3.exoplayer.drm.c} for a given {@link
 * DrmRequest}.
 */
public interface DrmSessionProvider  {
    androidx.media3.exoplayer.drm.DrmSessionManager createDrmSession(
            androidx.media3.common.MediaItem drmConfiguration);
}
