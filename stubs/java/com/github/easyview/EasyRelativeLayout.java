/* Stand-in for EasyRelativeLayout (com.github.easyview), not served by any registry: a plain RelativeLayout. */
package com.github.easyview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class EasyRelativeLayout extends RelativeLayout {
    public EasyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
