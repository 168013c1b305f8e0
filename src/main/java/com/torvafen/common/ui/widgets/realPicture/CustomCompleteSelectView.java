/*
 * Swaps the picture selector's confirm button view for the app's
 * real_ps_custom_complete_selected_layout and gives it a minimum height from the dp_60 dimension;
 * no colours or texts are set here.
 */
package com.torvafen.common.ui.widgets.realPicture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.luck.picture.lib.widget.CompleteSelectView;
import com.torvafen.common.R;

/**
 * 自定义底部“确定”按钮。
 */
public class CustomCompleteSelectView extends CompleteSelectView {

    public CustomCompleteSelectView(Context context) {
        super(context);
    }

    public CustomCompleteSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCompleteSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout() {
        // Inflates with this view as the root, so the layout's children are attached directly
        // inside it instead of the base class's layout.
        LayoutInflater.from(getContext()).inflate(R.layout.real_ps_custom_complete_selected_layout, this);
    }

    @Override
    public void setCompleteSelectViewStyle() {
        setMinimumHeight(getContext().getResources().getDimensionPixelSize(R.dimen.dp_60));
    }
}
