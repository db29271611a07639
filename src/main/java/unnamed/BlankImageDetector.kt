/*
 * Decides whether a bitmap is blank by measuring what share of its pixels carry its most common
 * colour and comparing that share with the configured threshold. isBlankImage picks the counting
 * strategy from the threshold: above 0.5 it uses a two-pass majority vote, otherwise a full colour
 * histogram. Both strategies read the bitmap one row at a time into a reused buffer. The ratio and
 * the verdict go to reportResult before the verdict is returned.
 */
package unnamed

import android.graphics.Bitmap

class BlankImageDetector(algorithmParams: AlgorithmParams) : DetectorBase(algorithmParams) {

    /**
     * Counts each distinct pixel value in a map, so memory grows with the number of distinct
     * colours rather than with the pixel count.
     */
    private fun getDominantColorRatio(bitmap: Bitmap): Float {
        val totalPixels = (0 until bitmap.width).count() * (0 until bitmap.height).count()
        val rowBuffer = IntArray(bitmap.width)
        val colorCounts = HashMap<Int, Int>()
        for (y in 0 until bitmap.height) {
            bitmap.getPixels(rowBuffer, 0, bitmap.width, 0, y, bitmap.width, 1)
            for (x in 0 until bitmap.width) {
                val color = rowBuffer[x]
                colorCounts[color] = colorCounts.getOrDefault(color, 0) + 1
            }
        }
        val maxCount = colorCounts.values.maxOrNull() ?: 0
        return maxCount.toFloat() / totalPixels
    }

    override fun isBlankImage(bitmap: Bitmap): Boolean {
        val threshold = algorithmParams.threshold
        // A colour covering more than half the pixels always survives the majority vote, so the
        // cheaper vote is enough there; at 0.5 or below the most common colour may not be a
        // majority, so the histogram is needed.
        val ratio = if (threshold > 0.5f) {
            getMajorityColorRatio(bitmap, threshold)
        } else {
            getDominantColorRatio(bitmap)
        }
        val isBlank = ratio >= threshold
        reportResult(ratio, isBlank)
        return isBlank
    }

    fun getMajorityColorRatio(bitmap: Bitmap, threshold: Float): Float {
        val totalPixels = (0 until bitmap.width).count() * (0 until bitmap.height).count()
        val rowBuffer = IntArray(bitmap.width)
        // Boyer-Moore majority vote over all pixels to find a candidate colour
        var candidate = 0
        var count = 0
        for (y in 0 until bitmap.height) {
            bitmap.getPixels(rowBuffer, 0, bitmap.width, 0, y, bitmap.width, 1)
            for (x in 0 until bitmap.width) {
                val color = rowBuffer[x]
                if (count == 0) {
                    candidate = color
                    count++
                } else if (color == candidate) {
                    count++
                } else {
                    count--
                }
            }
        }
        // If a colour reaches share t > 0.5, it ends as the candidate with count at least (2t - 1)
        // times the pixel count, so a smaller count proves no colour reaches the threshold; e.g.
        // 100 pixels at threshold 0.9 need count >= 80.
        if (count < (2 * threshold - 1) * totalPixels) {
            return 0f
        }
        // The vote's count is not a frequency, so a second pass counts the candidate exactly.
        var matchCount = 0
        for (y in 0 until bitmap.height) {
            bitmap.getPixels(rowBuffer, 0, bitmap.width, 0, y, bitmap.width, 1)
            for (x in 0 until bitmap.width) {
                if (rowBuffer[x] == candidate) {
                    matchCount++
                }
            }
        }
        return matchCount.toFloat() / totalPixels
    }
}
