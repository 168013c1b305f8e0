/*
 * Moves a tab indicator between two tabs with sine easing, so its two edges travel at different
 * rates during the move. Both tab rectangles are computed on every call, and only the left and
 * right bounds are interpolated. The top and bottom stay as they were.
 */
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

public class SineTabIndicatorInterpolator extends TabIndicatorInterpolator {

    /**
     * Starts slowly. An input of 0.5 gives about 0.293, and 1 gives 1.
     */
    public static float easeInSine(@FloatRange(from = 0.0, to = 1.0) float input) {
        return (float) (1 - Math.cos((input * Math.PI) / 2));
    }

    /**
     * Starts quickly. An input of 0.5 gives about 0.707, and 1 gives 1.
     */
    public static float easeOutSine(@FloatRange(from = 0.0f, to = 1.0f) float input) {
        return (float) Math.sin((input * Math.PI) / 2);
    }

    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float offset, @NonNull Drawable indicator) {
        RectF start = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF end = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTitle);
        float left, right;
        // The leading edge uses ease-out and the trailing edge uses ease-in. For example, moving
        // right at offset 0.5, the left edge has covered about 29% of its path and the right edge
        // about 71%, so the indicator is stretched mid-move.
        if (start.left < end.left) {
            left = easeInSine(offset);
            right = easeOutSine(offset);
        } else {
            left = easeOutSine(offset);
            right = easeInSine(offset);
        }
        indicator.setBounds(
                AnimationUtils.lerp((int) start.left, (int) end.left, left),
                indicator.getBounds().top,
                AnimationUtils.lerp((int) start.right, (int) end.right, right),
                indicator.getBounds().bottom);
    }
}
