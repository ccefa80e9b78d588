/*
 * Adds a lambda-based observe for one-off events on top of UnPeekLiveData.
 */
package ltd.deepblue.callback.livedata.event

import androidx.lifecycle.LifecycleOwner
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * LiveData for events: an observer gets only the values set after it started observing, never a
 * value set before (UnPeekLiveData).
 */
class EventLiveData<T> : UnPeekLiveData<T>() {
    fun observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
        // Each value delivered to the observer is passed straight to onEvent.
        observe(owner) { onEvent(it) }
    }
}
