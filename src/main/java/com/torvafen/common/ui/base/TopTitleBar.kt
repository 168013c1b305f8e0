/*
 * Builds a reusable top bar by inflating layout_top_bar into a FrameLayout and caching its root
 * row, back icon, title, status-bar spacer and save button. Every constructor sets the back icon
 * to finish the hosting Activity, and setBackListener can later swap in a callback that decides
 * whether to finish. The back and save click handlers turn their view's clickable flag off and
 * back on after 1000 ms. The colour, icon, visibility and title setters reach the views only
 * through the cached fields.
 */
package com.torvafen.common.ui.base

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torvafen.common.R
import java.text.SimpleDateFormat

class TopTitleBar : FrameLayout {

    /**
     * Each view field stays null if the inflated layout has no child with the matching id, and
     * every use goes through a safe call.
     */
    var llRoot: LinearLayout? = null
    var ivBack: ImageView? = null
    var tvTitle: TextView? = null
    var tvStatusBar: TextView? = null
    var tvSave: TextView? = null

    /**
     * Used for bars created in code; the click handler casts the context to Activity, so it
     * expects an Activity context.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_top_bar, this)
        llRoot = findViewById(R.id.ll_root)
        ivBack = findViewById(R.id.iv_back)
        tvTitle = findViewById(R.id.tv_title)
        tvStatusBar = findViewById(R.id.status_bar)
        tvSave = findViewById(R.id.tv_save)
        // Clickable is turned off before the Activity is finished, so while it stays off the view
        // does not handle further taps.
        ivBack?.setOnClickListener { v ->
            v.isClickable = false
            Log.e("setOnSingleClick开始",
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis())
            )
            (context as Activity).finish()
            // Clickable comes back 1000 ms later through a message posted to the view.
            v.postDelayed({
                Log.e("setOnSingleClick结束",
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis()))
                v.isClickable = true
            }, 1000)
        }
    }

    // 辅助方法：设置回调
    fun setBackListener(activity: Activity, callback: (() -> Boolean)?) {
        // Replaces the constructor's handler, so only the newest callback stays active.
        ivBack?.setOnClickListener { v ->
            v.isClickable = false
            Log.e("setOnSingleClick开始",
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis())
            )
            // 如果回调为空或者返回 false，则默认关闭 Activity
            if (callback == null || callback() == false) {
                // A callback returning true keeps the Activity open, while a null callback or a
                // false result closes it.
                activity.finish()
            }
            v.postDelayed({
                Log.e("setOnSingleClick结束",
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis())
                )
                v.isClickable = true
            }, 1000)
        }
    }

    /**
     * Layout inflation uses this two-argument form for bars declared in XML, and its setup matches
     * the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_top_bar, this)
        llRoot = findViewById(R.id.ll_root)
        ivBack = findViewById(R.id.iv_back)
        tvTitle = findViewById(R.id.tv_title)
        tvStatusBar = findViewById(R.id.status_bar)
        tvSave = findViewById(R.id.tv_save)
        ivBack?.setOnClickListener { v ->
            v.isClickable = false
            Log.e("setOnSingleClick开始",
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis())
            )
            (context as Activity).finish()
            v.postDelayed({
                Log.e("setOnSingleClick结束",
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis()))
                v.isClickable = true
            }, 1000)

        }
    }

    /**
     * Same setup, with the extra int passed on to FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, def: Int) : super(context, attrs, def) {
        LayoutInflater.from(context).inflate(R.layout.layout_top_bar, this)
        llRoot = findViewById(R.id.ll_root)
        ivBack = findViewById(R.id.iv_back)
        tvTitle = findViewById(R.id.tv_title)
        tvStatusBar = findViewById(R.id.status_bar)
        tvSave = findViewById(R.id.tv_save)
        ivBack?.setOnClickListener { v ->
            v.isClickable = false
            Log.e("setOnSingleClick开始",
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis())
            )
            (context as Activity).finish()
            v.postDelayed({
                Log.e("setOnSingleClick结束",
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis()))
                v.isClickable = true
            }, 1000)

        }
    }

    /**
     * 显示保存按钮, click点击事件
     */
    fun showSaveButton(text: String? = null, click: () -> Unit) {
        tvSave?.visibility = View.VISIBLE
        // Null or empty text keeps whatever label the layout gives the button.
        if (text?.isNotEmpty() == true) {
            tvSave?.text = text
        }
        // Setting a listener again replaces the earlier one, so repeated calls keep only the last
        // click action.
        tvSave?.setOnClickListener {v->
            v.isClickable = false
            Log.e("setOnSingleClick开始",
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis())
            )
            click()
            v.postDelayed({
                Log.e("setOnSingleClick结束",
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis()))
                v.isClickable = true
            }, 1000)
        }
    }

    // 设置返回图标显示
    fun setBackModel(integer: Int?) {
        // Null maps to 0, and 0 picks the black back icon while any other number picks the white
        // one.
        val model = integer ?: 0
        ivBack?.setImageResource(if (model == 0) R.mipmap.ic_black_back else R.mipmap.ic_whtie_back)
    }

    // 设置导航背景模式
    fun setHeadBackgroundMode(integer: Int?) {
        // Null counts as mode 3, which gives a white row, a dark title and the black icon, while
        // mode 1, for example, gives a dark row, a white title and the white icon.
        val mode = integer ?: 3
        llRoot?.setBackgroundColor(context.resources.getColor(if (mode == 3) R.color.white else R.color.color_FF212121))
        tvTitle?.setTextColor(context.resources.getColor(if (mode == 3) R.color.color_FF212121 else R.color.white))
        setBackModel(if (mode == 3) 0 else 1)
    }

    // 是否显示保存
    fun setSaveVisibility(b: Boolean?) {
        // Null and false both hide the button.
        tvSave?.visibility = if (b==true) View.VISIBLE else View.GONE
    }

    // 占位高度
    fun setStatusBarHeight(statusBarHeight: Boolean) {
        // Shows or removes the status-bar spacer view, and GONE also frees the space it took.
        tvStatusBar?.visibility = if (statusBarHeight) View.VISIBLE else View.GONE
    }

    // 设置标题
    fun setTitle(title: String) {
        tvTitle?.text = title
    }

    companion object
}
