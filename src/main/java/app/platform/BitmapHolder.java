/*
 * Holds one non-null Bitmap inside a Binder subclass; the constructor rejects null, and getBitmap
 * returns the public field.
 */
package app.platform;

import android.graphics.Bitmap;
import android.os.Binder;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapHolder extends Binder {

    public Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        super();
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

}
