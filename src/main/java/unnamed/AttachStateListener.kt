/*
 * Ties an ObserverHandle to a view's window attachment, registering it on attach and unregistering
 * it on detach.
 */
package unnamed

import android.view.View

class AttachStateListener(val handle: ObserverHandle) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        handle.register()
    }

    override fun onViewDetachedFromWindow(view: View) {
        handle.unregister()
    }
}
