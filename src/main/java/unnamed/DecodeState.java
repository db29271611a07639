/*
 * Mutable holder for frame-decoding progress: the output size, the composed region's offset and
 * size, the previous offsets, an RGB buffer and the list of frames.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DecodeState {
    public int height;
    public int composedTop = 0;
    public boolean completedFrame;
    public int scaledWidth;
    public int composedLeft = 0;
    public int[] rgbBuffer = null;
    public int composedWidth;
    public final List frameList = new ArrayList();
    public int height() { return height; }
    public int width() { return scaledWidth; }
    public int composedTop() { return composedTop; }
    public int composedLeft() { return composedLeft; }
    /**
     * Starts at -1, below any valid index into frameList.
     */
    public int lastFrameIndex = -1;
    public int previousLeft;
    public FrameData currentFrame;
    public int composedHeight;
    public int previousTop;
}
