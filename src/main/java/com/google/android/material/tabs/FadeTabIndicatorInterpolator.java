package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.animation.AnimationUtils;

/**
 * Fades out under the start tab and then fades in under the end tab. The indicator never slides
 * between them.
 */
public class FadeTabIndicatorInterpolator extends TabIndicatorInterpolator {

    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float offset, @NonNull Drawable indicator) {
        // The indicator jumps to the end tab at offset = 0.5, where alpha is 0, so the jump is
        // never visible.
        RectF rectF = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, offset < 0.5f ? startTitle : endTitle);
        // For example, offset = 0.25 gives alpha 0.5, offset = 0.5 gives 0, and offset = 0.75
        // gives 0.5.
        float alpha = offset < 0.5f ? AnimationUtils.lerp(1, 0, 0, 0.5f, offset)
                : AnimationUtils.lerp(0, 1, 0.5f, 1, offset);
        indicator.setBounds((int) rectF.left,
                indicator.getBounds().top,
                (int) rectF.right,
                indicator.getBounds().bottom);
        indicator.setAlpha((int)(alpha * 255));
    }
}
