package unnamed;

/**
 * Provider for a {@link io.bidmachine.media3.exoplayer.drm.c} for a given {@link
 * DrmRequest}.
 */
public interface DrmSessionProvider  {
    io.bidmachine.media3.exoplayer.drm.c createDrmSession(
            DrmRequest drmConfiguration);
}
