/*
 * Operations a shadowed view exposes: reserve shadow padding, swap its background, report whether
 * shadows are enabled.
 */
package ui.shadow;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface ShadowHost {
    void setShadowPadding(int left, int top, int right, int bottom);

    void setBackgroundDrawable(@Nullable Drawable drawable);

    boolean isShadowEnabled();
}
