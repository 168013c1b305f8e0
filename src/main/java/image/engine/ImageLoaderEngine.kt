/*
 * Plugs coil into the picture selector's ImageEngine. Every load goes through coil's
 * ImageView.load extension, and getInstance hands out one shared instance.
 */
package image.engine

import android.content.Context
import android.widget.ImageView
import coil.load
import com.luck.picture.lib.engine.ImageEngine

/** Loads the picker's pictures with coil. */
class ImageLoaderEngine private constructor() : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        // Decoding is limited to the caller's bounds.
        imageView.load(url) { size(maxWidth, maxHeight) }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Grid thumbnails request a fixed size of 200 by 200 pixels, whatever the cell size.
        imageView.load(url) { size(200, 200) }
    }

    /**
     * Pausing and resuming do nothing, so loads keep running while the list scrolls.
     */
    override fun pauseRequests(context: Context) {}

    override fun resumeRequests(context: Context) {}

    companion object {
        private val instance = ImageLoaderEngine()

        @JvmStatic
        fun getInstance() = instance
    }
}
