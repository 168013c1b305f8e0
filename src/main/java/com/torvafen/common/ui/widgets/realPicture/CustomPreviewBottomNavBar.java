/*
 * Restyles the preview page's bottom bar while keeping the base class's layout, since
 * inflateLayout is not overridden; only the background colour and a minimum height from the dp_60
 * dimension change.
 */
package com.torvafen.common.ui.widgets.realPicture;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.widget.PreviewBottomNavBar;
import com.torvafen.common.R;

/**
 * 自定义预览页的 bottom bar 。
 */
public class CustomPreviewBottomNavBar extends PreviewBottomNavBar {

    public CustomPreviewBottomNavBar(Context context) {
        // The shorter constructors pass a null attribute set and a zero default style straight to
        // the base class.
        super(context, null);
    }

    public CustomPreviewBottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public CustomPreviewBottomNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setBottomNavBarStyle() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_F9FCF9));
        setMinimumHeight(getContext().getResources().getDimensionPixelSize(R.dimen.dp_60));
    }
}
