/*
 * Decodes an image file at reduced size in two passes. The first pass fills only the dimensions in
 * options. The second decodes pixels using the inSampleSize that ImageUtils computes from those
 * dimensions and the requested width and height.
 */
package app.platform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;

public final class SampledBitmapLoader {

    public static final SampledBitmapLoader instance = new SampledBitmapLoader();

    public final Bitmap loadSampledBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = ImageUtils.calculateInSampleSize(options, width, height);
        return BitmapFactory.decodeFile(path, options);
    }
}
