/*
 * Defines a readable and writable value with change listeners, plus default helpers that scope an
 * ObserverHandle's registration to a closeable, a lifecycle or a view's attachment. observe
 * registers at once, while the lifecycle and view variants leave registration to the owner's
 * events. The bindTo helpers push the current value right away, then read it again on each change.
 */
package unnamed

import android.view.View
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import com.android.launcher3.util.SafeCloseable

interface Observable {
    fun get(): Any?

    fun set(value: Any?)

    fun addListener(listener: ValueChangeListener)

    fun removeListener(listener: ValueChangeListener)

    fun observe(onChange: Runnable): SafeCloseable {
        val handle = ObserverHandle(this, onChange)
        handle.register()
        // Closing the returned handle unregisters the listener, so the caller owns its lifetime.
        return SafeCloseable { handle.unregister() }
    }

    fun addLifecycleObserver(lifecycleOwner: LifecycleOwner, onChange: Runnable) {
        lifecycleOwner.lifecycle.addObserver(ObserverHandle(this, onChange))
    }

    /**
     * Registration waits for the attach event, and a view that is already attached gets no such
     * event until it detaches and attaches again.
     */
    fun addAttachListener(view: View, onChange: Runnable) {
        val handle = ObserverHandle(this, onChange)
        view.addOnAttachStateChangeListener(AttachStateListener(handle))
    }

    fun bindToView(view: View, onChange: Consumer<Any?>) {
        // The consumer receives the current value immediately, so it is set before any change
        // arrives.
        onChange.accept(get())
        addAttachListener(view, Runnable { onChange.accept(get()) })
    }

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, onChange: Consumer<Any?>) {
        onChange.accept(get())
        addLifecycleObserver(lifecycleOwner, Runnable { onChange.accept(get()) })
    }
}
