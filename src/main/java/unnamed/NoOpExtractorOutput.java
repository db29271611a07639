package unnamed;

/** A no-op output: track ends and seek tables are ignored, and each track gets a new {@link DiscardingTrackWriter}. */
public final class NoOpExtractorOutput implements TrackSink {
    @Override
    public TrackWriter track(int id, int type) {
        return new DiscardingTrackWriter();
    }

    @Override
    public void endTracks() {}

    @Override
    public void setSeekTable(SeekTable seekMap) {}
}
