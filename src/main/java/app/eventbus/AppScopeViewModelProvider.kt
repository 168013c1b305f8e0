package app.eventbus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** View models that live as long as the app, shared by every screen. */
object AppScopeViewModelProvider : ViewModelStoreOwner {
    /**
     * This store is never cleared, so its models live until the process ends and onCleared never
     * runs.
     */
    override val viewModelStore = ViewModelStore()
    /**
     * NewInstanceFactory needs a public no-argument constructor on each model class.
     */
    private val provider by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()) }

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T = provider[modelClass]
}
