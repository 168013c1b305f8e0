/*
 * A reusable top bar view that inflates one fixed layout and offers setters for the title, back
 * icon, header colours, a status bar spacer and an optional save button. Each constructor inflates
 * the same layout, looks up the child views and gives the back icon a listener that finishes the
 * host Activity. Every click listener turns off its view's clickability, logs a timestamp, runs
 * its action and then posts a task that turns clickability back on after 1000 ms, so repeat taps
 * within that second are blocked. setBackAction replaces the listener set by the constructor, so
 * it only takes effect when called after construction. setHeadBackgroundMode calls setBackModel,
 * which keeps the background, the title colour and the back icon consistent.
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

class RealTopTitleBar : FrameLayout {

    /**
     * These child views are filled in by the constructors from the inflated layout and stay null
     * if the layout has no view with the matching id.
     */
    var llRoot: LinearLayout? = null
    var ivBack: ImageView? = null
    var tvTitle: TextView? = null
    var tvStatusBar: TextView? = null
    var tvSave: TextView? = null

    /**
     * The back listener set here casts the bar's context to Activity, so this view must be created
     * with an Activity context for back taps to work.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_real_top_bar, this)
        llRoot = findViewById(R.id.ll_root)
        ivBack = findViewById(R.id.iv_back)
        tvTitle = findViewById(R.id.tv_title)
        tvStatusBar = findViewById(R.id.status_bar)
        tvSave = findViewById(R.id.tv_save)
        ivBack?.setOnClickListener(
            ContextFinishClickListener(
                ivBack!!,
                this
            )
        )
    }

    /**
     * The setup matches the one-argument constructor, but the back icon gets
     * AttrsFinishClickListener, whose click behaviour is the same.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_real_top_bar, this)
        llRoot = findViewById(R.id.ll_root)
        ivBack = findViewById(R.id.iv_back)
        tvTitle = findViewById(R.id.tv_title)
        tvStatusBar = findViewById(R.id.status_bar)
        tvSave = findViewById(R.id.tv_save)
        ivBack?.setOnClickListener(
            AttrsFinishClickListener(
                ivBack!!,
                this
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.layout_real_top_bar, this)
        llRoot = findViewById(R.id.ll_root)
        ivBack = findViewById(R.id.iv_back)
        tvTitle = findViewById(R.id.tv_title)
        tvStatusBar = findViewById(R.id.status_bar)
        tvSave = findViewById(R.id.tv_save)
        ivBack?.setOnClickListener(
            StyledFinishClickListener(
                ivBack!!,
                this
            )
        )
    }

    fun setTitle(title: String) {
        tvTitle?.text = title
    }

    /**
     * A null model counts as 0, which gives the black icon; any other value gives the white one,
     * so setBackModel(1) shows the white icon.
     */
    fun setBackModel(model: Int?) {
        val realModel = model ?: 0
        ivBack?.setImageResource(if (realModel == 0) R.mipmap.ic_black_back else R.mipmap.ic_whtie_back)
    }

    /**
     * When text is null or empty the button keeps its current label, and the click callback is
     * wrapped so it runs at most once per second.
     */
    fun setSaveAction(text: String?, click: () -> Unit) {
        tvSave?.visibility = View.VISIBLE
        if (!text.isNullOrEmpty()) tvSave?.text = text
        tvSave?.setOnClickListener(SaveClickListener(tvSave!!, click))
    }

    /**
     * A null value counts as false, so the button becomes GONE and takes no space in the layout.
     */
    fun setSaveVisibility(open: Boolean?) {
        tvSave?.visibility = if (open == true) View.VISIBLE else View.GONE
    }

    /**
     * If [click] returns true the activity stays open; otherwise it is finished.
     */
    fun setBackAction(activity: Activity, click: (() -> Boolean)?) {
        // This replaces the default finish listener that the constructor installed.
        ivBack?.setOnClickListener(BackConfirmClickListener(ivBack!!, click, activity))
    }

    // Mode 3 is the white header; any other mode is the dark header.
    fun setHeadBackgroundMode(model: Int?) {
        // A null mode becomes 3, which gives a white background, a dark title and the black back
        // icon; for example, mode 1 gives a dark background, a white title and the white back
        // icon.
        val bgModel = model ?: 3
        llRoot?.setBackgroundColor(context.resources.getColor(if (bgModel == 3) R.color.white else R.color.color_FF212121))
        tvTitle?.setTextColor(context.resources.getColor(if (bgModel == 3) R.color.color_FF212121 else R.color.white))
        setBackModel(if (bgModel == 3) 0 else 1)
    }

    fun setStatusBarHeight(open: Boolean) {
        // GONE removes the spacer from the layout entirely, while VISIBLE puts it back with its
        // height from the layout.
        tvStatusBar?.visibility = if (open) View.VISIBLE else View.GONE
    }

    companion object

    /**
     * This listener is installed by the one-argument constructor and finishes the bar's Activity,
     * with the one-second block on repeat taps.
     */
    private class ContextFinishClickListener(
        private val target: View,
        private val bar: RealTopTitleBar
    ) : View.OnClickListener {

        private class ContextFinishReenableTask(private val target: View) : Runnable {
            override fun run() {
                Log.e("setOnSingleClick结束", SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis()))
                target.isClickable = true
            }
        }

        override fun onClick(v: View?) {
            // Clicks are turned off before the action runs, so taps that arrive while the Activity
            // is finishing do not call finish again.
            target.isClickable = false
            Log.e("setOnSingleClick开始", SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis()))
            (bar.context as Activity).finish()
            // The task runs on the view's message queue 1000 ms later; until then the icon cannot
            // be clicked.
            target.postDelayed(ContextFinishReenableTask(target), 1000)
        }
    }

    private class SaveClickListener(
        private val target: View,
        private val callback: () -> Unit
    ) : View.OnClickListener {

        private class SaveReenableTask(private val target: View) : Runnable {
            override fun run() {
                Log.e("setOnSingleClick结束", SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis()))
                target.isClickable = true
            }
        }

        override fun onClick(v: View?) {
            target.isClickable = false
            Log.e("setOnSingleClick开始", SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis()))
            // The callback runs synchronously; if it throws, the re-enable task is never posted
            // and the button stays unclickable.
            callback.invoke()
            target.postDelayed(SaveReenableTask(target), 1000)
        }
    }

    private class BackConfirmClickListener(
        private val target: View,
        private val callback: (() -> Boolean)?,
        private val activity: Activity
    ) : View.OnClickListener {

        private class BackConfirmReenableTask(private val target: View) : Runnable {
            override fun run() {
                Log.e("setOnSingleClick结束", SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis()))
                target.isClickable = true
            }
        }

        override fun onClick(v: View?) {
            target.isClickable = false
            Log.e("setOnSingleClick开始", SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis()))

            // A null callback makes invoke yield null, which is not true, so the Activity
            // finishes; a callback returning false also finishes it.
            if (callback?.invoke() != true) activity.finish()

            target.postDelayed(BackConfirmReenableTask(target), 1000)
        }
    }

    /**
     * This listener is installed by the two-argument constructor and behaves the same as
     * ContextFinishClickListener.
     */
    private class AttrsFinishClickListener(
        private val target: View,
        private val bar: RealTopTitleBar
    ) : View.OnClickListener {

        private class AttrsFinishReenableTask(private val target: View) : Runnable {
            override fun run() {
                Log.e("setOnSingleClick结束", SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis()))
                target.isClickable = true
            }
        }

        override fun onClick(v: View?) {
            target.isClickable = false
            Log.e("setOnSingleClick开始", SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis()))
            (bar.context as Activity).finish()
            target.postDelayed(AttrsFinishReenableTask(target), 1000)
        }
    }

    /**
     * This listener is installed by the three-argument constructor and behaves the same as the
     * other finish listeners.
     */
    private class StyledFinishClickListener(
        private val target: View,
        private val bar: RealTopTitleBar
    ) : View.OnClickListener {

        private class StyledFinishReenableTask(private val target: View) : Runnable {
            override fun run() {
                Log.e("setOnSingleClick结束", SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis()))
                target.isClickable = true
            }
        }

        override fun onClick(v: View?) {
            target.isClickable = false
            Log.e("setOnSingleClick开始", SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis()))
            (bar.context as Activity).finish()
            target.postDelayed(StyledFinishReenableTask(target), 1000)
        }
    }
}
