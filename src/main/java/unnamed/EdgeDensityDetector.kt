/*
 * Decides whether a bitmap is blurry by how many interior pixels lie on colour edges. detect gets
 * the density with params.threshold, marks the image blurry when the density is at most the
 * threshold, and records both values. An image with no interior pixels yields null. edgeDensity
 * reads the bitmap one row at a time, reuses vertical distances from the row above, and stops
 * early with 1.0 once the edge count passes the threshold share.
 */
package unnamed

import android.graphics.Bitmap
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import kotlin.math.sqrt

/**
 * 图片清晰度检测 - 基于边缘密度
 *
 * 计算这帧画面里“颜色剧变的边缘”所占的比例，边缘密度不超过阈值时判定为模糊
 * 对于模糊的图片，边缘会更少。对于清晰的图片，边缘会更多
 */
class EdgeDensityDetector(
    algorithmParams: AlgorithmParams
) : BlurDetector(algorithmParams) {

    override fun detect(image: Bitmap): Boolean? {
        val density = image.edgeDensity(params.threshold)
        // A null density gives a null result.
        val isBlurry = density?.let { it <= params.threshold }

        record(density, isBlurry)
        return isBlurry
    }

    /**
     * 计算两个RGB颜色的欧氏距离
     */
    fun colorDistance(c1: Int, c2: Int): Float {
        // Channels are scaled to 0..1, so the distance runs from 0 to about 1.732, for example
        // black against white.
        val dr = (c1.red - c2.red) / 255f
        val dg = (c1.green - c2.green) / 255f
        val db = (c1.blue - c2.blue) / 255f
        return sqrt(dr * dr + dg * dg + db * db)
    }

    /**
     * 计算图片的边缘密度
     *
     * 检测图片的笔触边缘是否够多
     *
     * 边缘密度范围：0.0 ~ 1.0，越大说明越“锐利”；边缘数已超过阈值对应的数量时直接返回 1.0
     */
    fun Bitmap.edgeDensity(
        threshold: Float  // 边缘密度阈值
    ): Float? {
        val w = width
        val h = height

        // Border pixels are left out so every scanned pixel has four neighbours; a 3x3 image scans
        // one pixel, and a width or height of 2 or less gives null.
        val range = 1 until (w - 1) to (1 until (h - 1))
        val total = range.first.count() * range.second.count()
        if (total <= 0) return null

        val rowBuffer = IntArray(w)                  // 每次只读一行
        val prevRow = FloatArray(w)

        var edgeCount = 0

        val y0 = range.second.first
        val y1 = range.second.last
        val x0 = range.first.first
        val x1 = range.first.last

        // Example: threshold 0.1 on 100x100 gives total 9604 and limit 960.4, so the 961st edge
        // returns 1.0.
        val limit = threshold * total.toFloat()

        for (y in y0..y1) {
            // 一次性读取整行像素
            getPixels(rowBuffer, 0, w, 0, y, w, 1)

            // 上一个像素与当前像素的颜色距离，每行重新计算
            var prevPixel: Float? = null
            for (x in x0..x1) {
                val c = rowBuffer[x]
                val up = getPixel(x, y - 1)
                val down = getPixel(x, y + 1)
                // The previous row stored its distance to this same pixel below, so only the first
                // row computes it.
                val diffUp = if (y == y0) colorDistance(c, up) else prevRow[x]
                prevRow[x] = colorDistance(c, down)
                // 相邻像素颜色距离之和超过 0.2 视为边缘
                if (diffUp + prevRow[x] > 0.2) {
                    edgeCount++
                    prevPixel = null
                } else {
                    val left = getPixel(x - 1, y)
                    val right = getPixel(x + 1, y)
                    // prevPixel is the previous pixel's distance to its right neighbour, which is
                    // this pixel's left distance; a vertical edge resets it to null because that
                    // value was not computed.
                    val stepLen = prevPixel ?: colorDistance(c, left)
                    val diffRight = colorDistance(c, right)
                    prevPixel = diffRight
                    val r = stepLen + diffRight
                    if (r > 0.2) {
                        edgeCount++
                    }
                }
                if (edgeCount > limit) {
                    return 1.0f
                }
            }
        }

        // Example: 480 edges out of 9604 gives about 0.05.
        return edgeCount / total.toFloat()
    }
}
