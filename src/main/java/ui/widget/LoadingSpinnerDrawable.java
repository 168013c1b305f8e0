/*
 * Animated spinner of twelve pill-shaped spokes set 30 degrees apart. A linear ValueAnimator
 * counts from 30 to 3600 over 10 seconds and repeats. onAnimationUpdate snaps each value to a
 * multiple of 30 and invalidates, so draw turns the whole fan in 30-degree steps. start attaches
 * this drawable as the update listener, and stop detaches it and cancels.
 */
package ui.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingSpinnerDrawable extends BasePaintDrawable
        implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public int rotation = 0;

    public LoadingSpinnerDrawable() {
        super();
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000L);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public boolean isRunning() {

        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the value down, e.g. 95 / 30 * 30 = 90.
        rotation = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard keeps the listener from being added twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // This removes every listener on the animator, not only this drawable.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    public Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();
        // Example: a width of 220 gives r = 10, and a pill spanning x 160 to 220 at the vertical
        // centre. Coordinates start at 0,0, not at bounds.left and bounds.top. The path is rebuilt
        // only when the size changes.
        float r = Math.max(1, w / 22f);
        if(cachedWidth != w || cachedHeight != h) {
            path.reset();
            path.addCircle(w - r, h / 2f, r, Path.Direction.CW);
            path.addRect(w - 5 * r, h / 2f - r, w - r, h / 2f + r, Path.Direction.CW);
            path.addCircle(w - 5 * r, h / 2f, r, Path.Direction.CW);
            cachedWidth = w;
            cachedHeight = h;
        }

        canvas.save();
        canvas.rotate(rotation, w / 2f, h / 2f);
        for (int i = 0; i < 12; i++) {
            // The first spoke starts at alpha 0x55, and each later spoke is more opaque, up to 0xFF.
            paint.setAlpha(Math.min((i +5) * 0x11, 0xFF));
            // Rotating before each draw places the first spoke 30 degrees past the base rotation.
            canvas.rotate(30, w / 2f, h / 2f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }
}
