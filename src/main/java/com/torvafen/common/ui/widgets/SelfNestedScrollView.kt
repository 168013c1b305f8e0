/*
 * A scroll view that tells one registered callback the vertical direction of each scroll change.
 */
package com.torvafen.common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** A NestedScrollView that reports whether each scroll moved up or down. */
class SelfNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    interface OnScrollCallBack {
        fun onScrollUp()
        fun onScrollDown()
    }

    private var callBack: OnScrollCallBack? = null

    fun setOnScrollCallBack(callBack: OnScrollCallBack) {
        this.callBack = callBack
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // t is the new vertical offset, so t 120 after oldt 100 reports down; an equal t, as in a
        // purely horizontal scroll, reports nothing.
        if (t > oldt) callBack?.onScrollDown() else if (t < oldt) callBack?.onScrollUp()
    }
}
