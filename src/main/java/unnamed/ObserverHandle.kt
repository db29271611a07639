package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [onChange] on each change of [observable] while registered: from register() to
 * unregister(), or from its lifecycle owner's creation to its destruction.
 */
class ObserverHandle(
    private val observable: Observable,
    private val onChange: Runnable,
) : ValueChangeListener, DefaultLifecycleObserver {

    fun register() {
        observable.addListener(this)
    }

    fun unregister() {
        observable.removeListener(this)
    }

    override fun onValueChanged(observable: Observable) {
        onChange.run()
    }

    override fun onCreate(owner: LifecycleOwner) {
        register()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        unregister()
    }
}
