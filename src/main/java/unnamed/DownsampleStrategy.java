/*
 * Decides how an image decode is scaled: each strategy turns source and requested sizes into a
 * scale factor and picks whether sample-size rounding favours memory or quality. Six shared
 * instances are created once in the static block. fillToMaxSide doubles as the default and backs
 * the Glide memory option that carries the chosen strategy. NoEnlarge is built on fitInside, so a
 * change to FlaggedFit changes both.
 */
package unnamed;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.SampleSizeRounding;

public abstract class DownsampleStrategy {
    /**
     * Assigned last in the static block because it needs defaultStrategy to be set first; requests
     * that do not set this option get defaultStrategy.
     */
    public static final Option<DownsampleStrategy> cacheKey;
    /**
     * Read by FlaggedFit each time it is called; set to true, so FlaggedFit fits inside the
     * request and reports QUALITY.
     */
    public static final boolean fitFlag;
    public static final DownsampleStrategy shrinkToMinSide;
    public static final DownsampleStrategy shrinkToMaxMemory;
    public static final DownsampleStrategy fitInside;
    public static final DownsampleStrategy noEnlarge;
    public static final DownsampleStrategy fillToMaxSide;
    public static final DownsampleStrategy exact;
    public static final DownsampleStrategy defaultStrategy;

    static {
        shrinkToMinSide = new ShrinkToMinSide();
        shrinkToMaxMemory = new ShrinkToMaxMemory();
        fitInside = new FlaggedFit();
        noEnlarge = new NoEnlarge();
        fillToMaxSide = new FillToMaxSide();
        exact = new Exact();
        defaultStrategy = fillToMaxSide;
        fitFlag = true;
        cacheKey = Option.memory(
                "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy",
                defaultStrategy);
    }

    /** Returns a scale factor to apply before the decode. */
    public abstract float scaleFactor(int sourceWidth,
                                      int sourceHeight,
                                      int requestedWidth,
                                      int requestedHeight);

    /** Returns the {@link SampleSizeRounding} to apply for this strategy. */
    public abstract SampleSizeRounding decodeMode(int sourceWidth,
                                          int sourceHeight,
                                          int requestedWidth,
                                          int requestedHeight);

    /**
     * Picks a power-of-two shrink from the smaller whole ratio between source and request. Integer
     * division means a zero requested width or height throws ArithmeticException.
     */
    public static class ShrinkToMinSide extends DownsampleStrategy {
        @Override
        public float scaleFactor(int sourceWidth,
                                 int sourceHeight,
                                 int requestedWidth,
                                 int requestedHeight) {
            // Source 1000x800 and request 300x300 give min(800/300, 1000/300) = min(2, 3) = 2, so
            // the factor is 1/2.
            int sample = Math.min(
                    sourceHeight / requestedHeight,
                    sourceWidth / requestedWidth);

            // Zero when the source is smaller than the request on either side; the image then
            // keeps its full size.
            if (sample == 0) return 1f;

            // Rounds down to a power of two, so a ratio of 3 becomes 2 and gives 1/2; both scaled
            // sides stay at least as large as the request, e.g. 500x400 for the example above.
            int mask = Integer.highestOneBit(sample);
            return 1f / mask;
        }

        @Override
        public SampleSizeRounding decodeMode(int sourceWidth,
                                     int sourceHeight,
                                     int requestedWidth,
                                     int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }
    }

    /**
     * Shrinks by the larger ratio rounded up to a power of two, so both scaled sides fit within
     * the request.
     */
    public static class ShrinkToMaxMemory extends DownsampleStrategy {
        @Override
        public float scaleFactor(int sourceWidth,
                                 int sourceHeight,
                                 int requestedWidth,
                                 int requestedHeight) {
            // Source 1000x800 and request 300x300 give max(2.67, 3.33) = 3.33, which has a ceiling
            // of 4.
            int ceiling = (int) Math.ceil(Math.max(
                    (float) sourceHeight / requestedHeight,
                    (float) sourceWidth / requestedWidth));
            // highestOneBit(4) is 4, which already reaches the ceiling, so the factor is 1/4; a
            // ceiling of 3 gives 2, which is shifted to 4. The max with 1 keeps the factor at 1
            // when the ceiling is 0, as with a zero-sized source.
            int factor = Math.max(1, Integer.highestOneBit(ceiling));
            // Round up to the next power of two when the ratio lies between two powers.
            return 1f / (factor << (factor >= ceiling ? 0 : 1));
        }

        @Override
        public SampleSizeRounding decodeMode(int sourceWidth,
                                     int sourceHeight,
                                     int requestedWidth,
                                     int requestedHeight) {
            return SampleSizeRounding.MEMORY;
        }
    }

    /**
     * Fits the source inside the request with an exact factor while fitFlag is true; otherwise it
     * uses a power-of-two factor from the larger whole ratio.
     */
    public static class FlaggedFit extends DownsampleStrategy {
        @Override
        public float scaleFactor(int sourceWidth,
                                 int sourceHeight,
                                 int requestedWidth,
                                 int requestedHeight) {
            if (!fitFlag) {
                // Takes the larger whole ratio and rounds it down to a power of two; 1000x800 to
                // 300x300 gives max(2, 3) = 3, so 1/2.
                int s = Math.max(
                        sourceHeight / requestedHeight,
                        sourceWidth / requestedWidth);
                if (s == 0) return 1f;
                int mask = Integer.highestOneBit(s);
                return 1f / mask;
            }

            // The smaller ratio makes the tighter side match the request: 1000x800 to 300x300
            // gives min(0.3, 0.375) = 0.3, i.e. 300x240.
            return Math.min(
                    (float) requestedWidth / sourceWidth,
                    (float) requestedHeight / sourceHeight);
        }

        @Override
        public SampleSizeRounding decodeMode(int sourceWidth,
                                     int sourceHeight,
                                     int requestedWidth,
                                     int requestedHeight) {
            return fitFlag ? SampleSizeRounding.QUALITY : SampleSizeRounding.MEMORY;
        }
    }

    /**
     * Applies fitInside but caps the factor at 1, so a source smaller than the request keeps its
     * own size.
     */
    public static class NoEnlarge extends DownsampleStrategy {
        @Override
        public float scaleFactor(int sourceWidth,
                                 int sourceHeight,
                                 int requestedWidth,
                                 int requestedHeight) {
            // 100x100 to 300x300 gets 3 from fitInside, capped to 1; 1000x800 to 300x300 keeps
            // 0.3.
            return Math.min(
                    1f,
                    fitInside.scaleFactor(
                            sourceWidth,
                            sourceHeight,
                            requestedWidth,
                            requestedHeight));
        }

        @Override
        public SampleSizeRounding decodeMode(int sourceWidth,
                                     int sourceHeight,
                                     int requestedWidth,
                                     int requestedHeight) {

            // An unscaled decode reports QUALITY; otherwise the rounding follows fitInside.
            if (scaleFactor(sourceWidth,
                    sourceHeight,
                    requestedWidth,
                    requestedHeight) == 1f) {
                return SampleSizeRounding.QUALITY;
            }
            return fitInside.decodeMode(
                    sourceWidth,
                    sourceHeight,
                    requestedWidth,
                    requestedHeight);
        }
    }

    /**
     * Scales so the source covers the whole request, enlarging it when it is smaller.
     */
    public static class FillToMaxSide extends DownsampleStrategy {
        @Override
        public float scaleFactor(int sourceWidth,
                                 int sourceHeight,
                                 int requestedWidth,
                                 int requestedHeight) {
            // The larger ratio makes both sides reach the request: 1000x800 to 300x300 gives
            // max(0.3, 0.375) = 0.375, i.e. 375x300, and 100x100 gives 3, enlarging it to 300x300.
            return Math.max(
                    (float) requestedWidth / sourceWidth,
                    (float) requestedHeight / sourceHeight);
        }

        @Override
        public SampleSizeRounding decodeMode(int sourceWidth,
                                     int sourceHeight,
                                     int requestedWidth,
                                     int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }
    }

    /**
     * Leaves the decode unscaled whatever the sizes.
     */
    public static class Exact extends DownsampleStrategy {
        @Override
        public float scaleFactor(int sourceWidth,
                                 int sourceHeight,
                                 int requestedWidth,
                                 int requestedHeight) {
            return 1f;
        }

        @Override
        public SampleSizeRounding decodeMode(int sourceWidth,
                                     int sourceHeight,
                                     int requestedWidth,
                                     int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }
    }

    /**
     * Returned by decodeMode to say whether sample-size rounding should favour lower memory or
     * higher quality.
     */
    public enum SampleSizeRounding {
        MEMORY,
        QUALITY
    }
}
