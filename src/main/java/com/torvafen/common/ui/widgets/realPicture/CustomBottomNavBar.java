/*
 * Replaces the picture selector's bottom navigation bar with this app's own layout and look.
 * inflateLayout supplies the ps_custom_bottom_nav_bar layout, and setBottomNavBarStyle then sets
 * the background colour, a minimum height from the dp_100 dimension and the editor label text, all
 * from app resources.
 */
package com.torvafen.common.ui.widgets.realPicture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.widget.BottomNavBar;
import com.torvafen.common.R;

/**
 * 自定义了 bottom bar
 */
public class CustomBottomNavBar extends BottomNavBar {

    public CustomBottomNavBar(Context context) {
        super(context);
    }

    public CustomBottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBottomNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout() {
        View.inflate(getContext(), R.layout.ps_custom_bottom_nav_bar, this);
    }

    @Override
    public void setBottomNavBarStyle() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_F9FCF9));
        setMinimumHeight(getContext().getResources().getDimensionPixelSize(R.dimen.dp_100));
        // Relabels the inherited tvImageEditor view with the picture_done string in place of the
        // base class's text.
        tvImageEditor.setText(getContext().getResources().getString(R.string.picture_done));
    }
}
