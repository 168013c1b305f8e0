package app.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * An app-wide event bus: events go by name; a sticky observer also gets the last event posted
 * before it started observing.
 */
class EventBusViewModel : ViewModel() {
    /**
     * Both maps are plain HashMaps, so every access goes through synchronized(this).
     */
    private val events = HashMap<String, MutableSharedFlow<Any>>()
    private val stickyEvents = HashMap<String, MutableSharedFlow<Any>>()

    private fun flowOf(name: String, sticky: Boolean) = synchronized(this) {
        (if (sticky) stickyEvents else events).getOrPut(name) {
            // The unbounded extra buffer means emit never suspends. replay 1 on sticky flows keeps
            // the last value for observers that start later.
            MutableSharedFlow(replay = if (sticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE)
        }
    }

    fun <T : Any> observeEvent(
        owner: LifecycleOwner, eventName: String, minState: Lifecycle.State, dispatcher: CoroutineDispatcher,
        isSticky: Boolean, onReceived: (T) -> Unit
    ) {
        // An event that comes while the owner is below minState waits until the owner is back at it.
        owner.lifecycleScope.launch(dispatcher) {
            @Suppress("UNCHECKED_CAST")
            flowOf(eventName, isSticky).collect { owner.lifecycle.withStateAtLeast(minState) { onReceived(it as T) } }
        }
    }

    fun postEvent(eventName: String, value: Any) {
        viewModelScope.launch {
            // Each post goes to both flows, so a later sticky observer still finds it. Non-sticky
            // observers get it only if they are already collecting.
            flowOf(eventName, false).emit(value)
            flowOf(eventName, true).emit(value)
        }
    }

    /**
     * Observers already collecting keep the old flow and miss later posts, which go to a new flow.
     * The sticky value is dropped.
     */
    fun removeEvent(eventName: String) {
        synchronized(this) {
            events.remove(eventName)
            stickyEvents.remove(eventName)
        }
    }
}
