/*
 * Restyles the picture preview title bar into a transparent strip that shows only a back arrow.
 * setTitleBarStyle runs the base styling and then overwrites it: height, background, back icon and
 * its spacing, a hidden title, and an album area that is centred, made non-clickable and hidden
 * along with the cancel text and arrow. The constructor keeps its context in mContext for these
 * resource lookups.
 */
package com.torvafen.common.ui.widgets.realPicture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.widget.PreviewTitleBar;
import com.torvafen.common.R;

/**
 * 自定义预览页的 Title bar 的样式。显示“返回”按钮，隐藏标题
 */
public class CustomPreviewTitleBar extends PreviewTitleBar {

    private Context mContext;

    public CustomPreviewTitleBar(Context context) {
        this(context, null);
    }

    public CustomPreviewTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPreviewTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public void setTitleBarStyle() {
        // The base styling must run first; if it ran after the lines below, it would overwrite
        // them.
        super.setTitleBarStyle();

        titleBarLayout.setMinimumHeight(mContext.getResources().getDimensionPixelSize(R.dimen.dp_60));
        setBackgroundColor(ContextCompat.getColor(mContext, com.luck.picture.lib.R.color.ps_color_transparent));
        ivLeftBack.setImageResource(R.mipmap.ic_arrow_left);
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
        int paddingRight = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
        // Both values come from the same dp_10 dimension, so the back icon gets equal padding on
        // all four sides.
        ivLeftBack.setPadding(paddingRight, padding, padding, padding);
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) ivLeftBack.getLayoutParams();
        rl.leftMargin = padding;
        // Reassigning the params makes the new left margin take effect on the next layout.
        ivLeftBack.setLayoutParams(rl);
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_3F3F3F));
        tvTitle.setVisibility(View.GONE);
        rlAlbumBg.setOnClickListener(null);
        viewAlbumClickArea.setOnClickListener(null);
        RelativeLayout.LayoutParams albumParams = (RelativeLayout.LayoutParams) rlAlbumBg.getLayoutParams();
        // Drops the rule that placed the album background after a sibling, so CENTER_HORIZONTAL
        // alone decides where it sits horizontally.
        albumParams.removeRule(RelativeLayout.END_OF);
        albumParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        int marginBottom = mContext.getResources().getDimensionPixelSize(R.dimen.dp_30);
        albumParams.bottomMargin = marginBottom;

        tvCancel.setVisibility(View.GONE);
        ivArrow.setVisibility(View.GONE);
        viewAlbumClickArea.setVisibility(View.GONE);
    }
}
