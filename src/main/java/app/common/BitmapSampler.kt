/*
 * Checks and shrinks photos against a 1920-pixel limit on the longer side, in one of three ways:
 * by reading only the file's bounds, by decoding it sampled, or by scaling an already decoded
 * bitmap.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.platform.SampledBitmapLoader

/** Keeps photos to a size the AI server takes: at most MAX_SIDE pixels on the longer side. */
object BitmapSampler {
    private const val MAX_SIDE = 1920

    fun isLargeImage(path: String): Boolean {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return maxOf(options.outWidth, options.outHeight) > MAX_SIDE
    }

    fun decodeSampledBitmap(path: String): Bitmap? = SampledBitmapLoader.instance.loadSampledBitmap(path, MAX_SIDE, MAX_SIDE)

    fun scaleBitmap(bitmap: Bitmap): Bitmap? {
        // For 3840×2160 the scale is 0.5, which gives 1920×1080; a bitmap already within the limit
        // comes back unchanged.
        val scale = MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
        if (scale >= 1f) return bitmap
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }
}
