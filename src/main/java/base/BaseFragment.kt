package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.torvafen.common.ui.base.BaseActivity

/**
 * Base of the tab pages: once the view exists it runs initBeforeViews, initViews and
 * updateMemberLayout, and updateMemberLayout again on each resume, since paying changes it.
 */
abstract class BaseFragment(layoutRes: Int) : Fragment(layoutRes) {

    /**
     * Order matters: initBeforeViews runs before initViews, and updateMemberLayout runs last,
     * after the views exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBeforeViews()
        initViews()
        updateMemberLayout()
    }

    /**
     * onResume also follows the first onViewCreated, so updateMemberLayout runs twice on first
     * show and must be safe to repeat.
     */
    override fun onResume() {
        super.onResume()
        updateMemberLayout()
    }

    open fun initBeforeViews() {}
    abstract fun initViews()
    open fun updateMemberLayout() {}

    /**
     * Does nothing when the host activity is not a BaseActivity.
     */
    fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    fun dismissLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }
}
