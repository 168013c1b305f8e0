/*
 * Base Drawable that owns one Paint, set up for anti-aliased fill in opaque grey. Subclasses draw
 * with this paint, and setColor, setAlpha and setColorFilter all write straight into it.
 */
package ui.widget;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BasePaintDrawable extends Drawable {

    public Paint paint;

    public BasePaintDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        int default_color = 0xFFaaaaaa;
        paint.setColor(default_color);
    }

    /**
     * Paint.setColor also replaces the alpha with the colour's own alpha byte.
     */
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {

        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {

        // Reported as translucent whatever the current colour or alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
