package unnamed;

import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

/** A no-op output: track ends and seek tables are ignored, and each track gets a new {@link DiscardingTrackWriter}. */
public final class NoOpExtractorOutput implements ExtractorOutput {
    @Override
    public TrackOutput track(int id, int type) {
        return new DiscardingTrackOutput();
    }

    @Override
    public void endTracks() {}

    @Override
    public void seekMap(SeekMap seekMap) {}
}
