package com.torvafen.common.ui.base

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of every screen. onCreate runs the hooks in one order: readIntentExtras, initView,
 * initViews, initListener, initData, loadData, trackPageAndStart; each subclass overrides the
 * ones it needs.
 */
open class BaseActivity : AppCompatActivity() {
    private var loading: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
        initView()
        initViews()
        initListener()
        initData()
        loadData()
        trackPageAndStart()
    }

    open fun readIntentExtras() {}
    open fun initView() {}
    open fun initViews() {}
    open fun initListener() {}
    open fun initData() {}
    open fun loadData() {}
    open fun trackPageAndStart() {}

    fun showLoading() {
        // Skips a second dialog while one is showing, and any dialog on a finishing activity,
        // whose window it could leak.
        if (isFinishing || loading?.isShowing == true) return
        loading = Dialog(this).apply {
            setContentView(ProgressBar(context))
            // Not cancelable, so only hideLoading closes it.
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        loading?.dismiss()
        loading = null
    }

    override fun onDestroy() {
        // The dialog is dismissed before the activity's window goes away; a dialog left showing
        // would leak that window.
        hideLoading()
        super.onDestroy()
    }
}
