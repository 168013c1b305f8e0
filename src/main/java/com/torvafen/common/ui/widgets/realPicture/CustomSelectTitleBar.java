/*
 * Applies the same title bar restyling as the preview bar to the picture selection page, with
 * three differences: the background is color_F9FCF9 instead of transparent, the back icon is
 * ic_left_back_black, and the title stays visible in color_3F3F3F. The album button is still
 * centred, stripped of its click listeners and hidden with the cancel text and arrow.
 */
package com.torvafen.common.ui.widgets.realPicture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.widget.PreviewTitleBar;
import com.torvafen.common.R;

public class CustomSelectTitleBar extends PreviewTitleBar {

    private Context mContext;

    public CustomSelectTitleBar(Context context) {
        this(context, null);
    }

    public CustomSelectTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSelectTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public void setTitleBarStyle() {
        // Runs first so the overrides below replace the base class's styling rather than being
        // replaced by it.
        super.setTitleBarStyle();

        titleBarLayout.setMinimumHeight(mContext.getResources().getDimensionPixelSize(R.dimen.dp_60));
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F9FCF9));
        ivLeftBack.setImageResource(R.mipmap.ic_left_back_black);
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
        int paddingRight = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
        ivLeftBack.setPadding(paddingRight, padding, padding, padding);
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) ivLeftBack.getLayoutParams();
        rl.leftMargin = padding;
        ivLeftBack.setLayoutParams(rl);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_3F3F3F));
        // With both listeners removed, a tap on the album area triggers no action.
        rlAlbumBg.setOnClickListener(null);
        viewAlbumClickArea.setOnClickListener(null);
        RelativeLayout.LayoutParams albumParams = (RelativeLayout.LayoutParams) rlAlbumBg.getLayoutParams();
        albumParams.removeRule(RelativeLayout.END_OF);
        albumParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // A bottom margin from the dp_30 dimension spaces the centred album area from the bar's
        // bottom edge.
        int marginBottom = mContext.getResources().getDimensionPixelSize(R.dimen.dp_30);
        albumParams.bottomMargin = marginBottom;

        tvCancel.setVisibility(View.GONE);
        ivArrow.setVisibility(View.GONE);
        viewAlbumClickArea.setVisibility(View.GONE);
    }
}
