/*
 * Holds mutable text drawing settings for subclasses: enabled flag, outline width, shadow size,
 * typeface, size and color. By default it is enabled and black, with a size of 10 dp converted to
 * pixels.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public abstract class BaseTextStyle {
    public boolean enabled = true;
    public float outlineWidth = 5;
    public float shadowSize = 5;
    public Typeface typeface = null;
    public float textSize = Utils.convertDpToPixel(10);
    public int color = Color.BLACK;

    public int getColor() {
        return color;
    }

    public float getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public float getShadowSize() {
        return shadowSize;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setTextSize(float textSize) {
        // Clamps the dp value to 6..24 before converting, so setTextSize(30) stores the pixel size
        // of 24 dp, and getTextSize returns pixels rather than the dp that was passed in.
        this.textSize = Utils.convertDpToPixel(
                textSize > 24 ? 24 : textSize < 6 ? 6 : textSize
        );
    }

    public void setShadowSize(float shadowSize) {
        // The shadow size is converted without clamping, while outlineWidth has no setter here and
        // keeps its raw default of 5.
        this.shadowSize = Utils.convertDpToPixel(shadowSize);
    }
}
