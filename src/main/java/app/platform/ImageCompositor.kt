/*
 * Composites a background-change result by decoding the background file and the Base64 foreground
 * of the segmentation answer. It then draws the foreground, stretched to fit, over a mutable copy
 * of the background; any decode failure or a missing foreground gives null.
 */
package app.platform

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.Base64
import com.torvafen.app_real.real.model.BaiduChangeBgModel

/** Pastes the cut-out foreground over the background image, scaled to the background's size. */
object ImageCompositor {
    fun compose(backgroundPath: String, model: BaiduChangeBgModel): Bitmap? {
        val background = BitmapFactory.decodeFile(backgroundPath) ?: return null
        val bytes = Base64.decode(model.foreground ?: return null, Base64.DEFAULT)
        val foreground = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        val result = background.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawBitmap(foreground, null, Rect(0, 0, result.width, result.height), null)
        return result
    }
}
