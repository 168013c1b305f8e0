/*
 * Paints soft shadows with gradients. drawCorner fills a pie arc with a radial gradient for
 * rounded corners, and drawEdge fills a rectangle with a vertical linear gradient for straight
 * sides. Three colors derived by setBaseColor from one base color, at alphas 68, 20 and 0, feed
 * both gradients. The color and position arrays are static, so every instance rewrites them on
 * each draw. Both draw methods resize the RectF passed in, so callers must supply a fresh rect
 * each time.
 */
package ui.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

/**
 * 安卓的线条的 shadow 效果，基于 Gradient 实现
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowPainter {
    public static final float[] linearPositions = new float[]{0.f, .5f, 1.f};

    /**
     * Index 1 and 2 are overwritten on each drawCorner call from the offset and radius.
     */
    public static final float[] radialPositions = new float[]{0.f, .0f, .5f, 1.f};

    public static final int[] linearColors = new int[3];

    public static final int[] radialColors = new int[4];

    //dark color (0x44)
    public int startColor;
    //middle color (0x14)
    public int middleColor;
    //end color(0)
    public int endColor;

    public final Path cornerPath = new Path();
    public final Paint cornerPaint = new Paint();
    @NonNull
    public final Paint edgePaint;
    @NonNull
    public final Paint arcPaint;

    public ShadowPainter() {
        this(Color.BLACK);
    }

    public ShadowPainter(int shadowColor) {
        setBaseColor(shadowColor);
        cornerPaint.setColor(Color.TRANSPARENT);

        arcPaint = new Paint(4);
        arcPaint.setStyle(Paint.Style.FILL);
        edgePaint = new Paint(arcPaint);
    }

    public void drawCorner(
            @NonNull Canvas canvas,
            @Nullable Matrix matrix,
            @NonNull RectF rect,
            int offset,
            float startAngle,
            float endAngle) {

        // A negative sweep draws the reversed gradient with no clipping and no outward inset of
        // rect.
        boolean negative = endAngle < 0f;
        final Path cornerPath = this.cornerPath;

        if (negative) {
            int[] colors = radialColors;
            colors[0] = 0;
            colors[1] = endColor;
            colors[2] = middleColor;
            colors[3] = startColor;
        } else {
            cornerPath.rewind();
            cornerPath.moveTo(rect.centerX(), rect.centerY());
            cornerPath.arcTo(rect, startAngle, endAngle);
            cornerPath.close();

            // Grows rect outward by offset on every side, so the gradient reaches offset past the
            // shape's own arc.
            rect.inset(-offset, -offset);
            int[] colors = radialColors;
            colors[0] = Color.TRANSPARENT;
            colors[1] = startColor;
            colors[2] = middleColor;
            colors[3] = endColor;
        }

        float r = rect.width() / 2f;
        if (r <= 0f) {
            return;
        }

        // Fraction of the radius where the shadow starts. With a 20-wide rect after inset (r = 10)
        // and offset 4, inner = 0.6, so positions become [0, 0.6, 0.8, 1]: clear inside, then
        // start, middle and end colors out to the rim.
        float inner = 1f - ((float) offset / r);
        final float[] positions = radialPositions;
        positions[1] = inner;
        positions[2] = inner + (1f - inner) / 2f;

        //放射颜色渐变
        RadialGradient shader = new RadialGradient(
                rect.centerX(),
                rect.centerY(),
                r,
                radialColors,
                positions,
                Shader.TileMode.CLAMP
        );

        arcPaint.setShader(shader);
        canvas.save();
        canvas.concat(matrix);

        // 适配其他图形：长方形等
        canvas.scale(1f, rect.height() / rect.width());

        if (!negative) {
            // Cuts the shape's own wedge out of the clip, so only the ring outside the shape shows
            // shadow.
            canvas.clipPath(cornerPath, Region.Op.DIFFERENCE);
            canvas.drawPath(cornerPath, cornerPaint);
        }

        canvas.drawArc(rect, startAngle, endAngle, true, arcPaint);
        canvas.restore();
    }

    public void drawEdge(
            @NonNull Canvas canvas,
            @Nullable Matrix matrix,
            @NonNull RectF rect,
            int offset) {

        // Net effect: top moves up by offset and bottom stays where it was. For example, top 10,
        // bottom 10 and offset 8 become top 2, bottom 10, fading from clear at the top to the dark
        // start color at the bottom.
        rect.bottom += offset;
        rect.offset(0f, -offset);

        int[] colors = linearColors;
        colors[0] = endColor;
        colors[1] = middleColor;
        colors[2] = startColor;

        edgePaint.setShader(
                new LinearGradient(
                        rect.left,
                        rect.top,
                        rect.left,
                        rect.bottom,
                        colors,
                        linearPositions,
                        Shader.TileMode.CLAMP
                )
        );

        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rect, edgePaint);
        canvas.restore();
    }

    @NonNull
    public Paint getFillPaint() {
        return fillPaint;
    }

    @NonNull
    public final Paint fillPaint = new Paint();

    /**
     * Alphas 68, 20 and 0 replace the base color's own alpha, so any input alpha is ignored.
     * fillPaint uses the darkest shade.
     */
    public void setBaseColor(int color) {
        this.startColor = ColorUtils.setAlphaComponent(color, 68);
        this.middleColor = ColorUtils.setAlphaComponent(color, 20);
        this.endColor = ColorUtils.setAlphaComponent(color, 0);

        fillPaint.setColor(startColor);
    }
}
