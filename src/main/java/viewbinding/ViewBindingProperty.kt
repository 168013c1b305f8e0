/*
 * Gives fragments a lazily created view binding through Kotlin property delegation, either with
 * the viewBinding extension or, from Java, with ViewBindings.create.
 */
package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Binds a fragment's view on first read and forgets it when the view is destroyed. */
class ViewBindingProperty<T : ViewBinding>(
    private val fragment: Fragment,
    private val bind: (View) -> T
) : ReadOnlyProperty<Any, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // The cached binding is reused until the view lifecycle's onDestroy clears it, and the
        // next read then binds the new view.
        binding?.let { return it }
        // requireView throws if the binding is read before the fragment has a view.
        val created = bind(fragment.requireView())
        // Each fresh binding adds its own observer to the current view lifecycle, so a recreated
        // view gets cleared too.
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        binding = created
        return created
    }
}

object ViewBindings {
    @JvmStatic
    fun <T : ViewBinding> create(fragment: Fragment, bind: (View) -> T): ViewBindingProperty<T> =
        ViewBindingProperty(fragment, bind)
}

fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ViewBindingProperty<T> = ViewBindingProperty(this, bind)
