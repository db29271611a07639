/*
 * Tracks an ad's lifecycle as a set of atomic flags and sends an AdEvent to the registered
 * observers whenever a transition takes effect. Most mark methods use compareAndSet, so each event
 * fires at most once until destroy resets the flags, and the return value tells whether this call
 * made the change. Observers are called while the observers lock is held. Once destroy runs, new
 * observers are ignored, so later events reach nobody.
 */
package unnamed

import unnamed.AdState2.AdEvent
import unnamed.AdState2.AdObserver
import java.util.concurrent.atomic.AtomicBoolean

open class DefaultAdState(parent: String) : AdState2 {

    private val logger = AdLogger("DefaultAdState ($parent)")

    private val loadSucceeded = AtomicBoolean(false)
    private val loading = AtomicBoolean(false)
    private val showInitiated = AtomicBoolean(false)
    private val destroyed = AtomicBoolean(false)
    private val loadCompleted = AtomicBoolean(false)
    private val viewabilityShown = AtomicBoolean(false)

    private val shown = AtomicBoolean(false)
    private val failedToShow = AtomicBoolean(false)
    private val clicked = AtomicBoolean(false)
    private val finished = AtomicBoolean(false)
    private val appeared = AtomicBoolean(false)
    private val expired = AtomicBoolean(false)
    private val inactive = AtomicBoolean(false)

    /**
     * Guarded by its own monitor. Because notifyObservers iterates the set while holding that
     * lock, an onEvent callback must not add or remove observers on the same thread.
     */
    private val observers = mutableSetOf<AdObserver>()

    init {
        addObserver(object : AdObserver {
            override fun onEvent(source: AdState2, event: AdEvent) {
                logger.logDebug("Event: $event")
            }
        })
    }

    override fun isLoaded(): Boolean {
        // True only if the latest completeLoad passed true and destroy has not run.
        return loadSucceeded.get() && !isDestroyed()
    }

    override fun isShowInitiated(): Boolean {
        return showInitiated.get()
    }

    final override fun addObserver(observer: AdObserver) {
        if (isDestroyed()) {
            return
        }
        synchronized(observers) {
            observers.add(observer)
        }
    }

    final override fun removeObserver(observer: AdObserver) {
        synchronized(observers) {
            observers.remove(observer)
        }
    }

    private fun notifyObservers(event: AdEvent) {
        synchronized(observers) {
            observers.forEach { it.onEvent(this, event) }
        }
    }

    override fun startLoading(): Boolean {
        val compareAndSet = loading.compareAndSet(false, true)
        if (compareAndSet) {
            notifyObservers(AdEvent.LoadingStarted)
        }
        return compareAndSet
    }

    override fun completeLoad(success: Boolean): Boolean {
        loading.set(false)
        loadSucceeded.set(success)
        // Only the first completion notifies, but later calls still overwrite loadSucceeded. For
        // example, completeLoad(true) then completeLoad(false): the first call sends Loaded and
        // returns true, the second sends nothing and returns false, and isLoaded() then becomes
        // false.
        val changed = loadCompleted.compareAndSet(false, true)
        val finalizedLoad = changed && !isDestroyed()
        if (finalizedLoad) {
            notifyObservers(if (success) AdEvent.Loaded else AdEvent.FailedToLoad)
        }
        return finalizedLoad
    }

    /**
     * Unlike the mark methods below, this one notifies on every call, even when the flag is
     * already set.
     */
    override fun markShowInitiated() {
        showInitiated.set(true)
        notifyObservers(AdEvent.ShowInitiated)
    }

    override fun markViewabilityShown(): Boolean {
        val compareAndSet = viewabilityShown.compareAndSet(false, true)
        if (compareAndSet) {
            notifyObservers(AdEvent.ViewabilityShow)
        }
        return compareAndSet
    }

    override fun markShown(): Boolean {
        val compareAndSet = shown.compareAndSet(false, true)
        if (compareAndSet) {
            notifyObservers(AdEvent.Shown)
        }
        return compareAndSet
    }

    override fun setAppeared(visible: Boolean): Boolean {
        // Succeeds only when the stored value differs from visible. setAppeared(true) while false
        // sends Appeared, and repeating it fails. setAppeared(false) while true sends Disappeared.
        val compareAndSet = appeared.compareAndSet(!visible, visible)
        if (compareAndSet) {
            notifyObservers(if (visible) AdEvent.Appeared else AdEvent.Disappeared)
        }
        return compareAndSet
    }

    override fun markFailedToShow(): Boolean {
        val compareAndSet = failedToShow.compareAndSet(false, true)
        if (compareAndSet) {
            notifyObservers(AdEvent.FailedToShow)
        }
        return compareAndSet
    }

    override fun markFinished(): Boolean {
        val compareAndSet = finished.compareAndSet(false, true)
        if (compareAndSet) {
            notifyObservers(AdEvent.Finished)
        }
        return compareAndSet
    }

    override fun markClicked(): Boolean {
        val compareAndSet = clicked.compareAndSet(false, true)
        if (compareAndSet) {
            notifyObservers(AdEvent.Clicked)
        }
        return compareAndSet
    }

    override fun markExpired(): Boolean {
        val compareAndSet = expired.compareAndSet(false, true)
        if (compareAndSet) {
            notifyObservers(AdEvent.Expired)
        }
        return compareAndSet
    }

    /**
     * Sets the flag silently; no event is sent.
     */
    override fun markInactive() {
        inactive.set(true)
    }

    override fun destroy() {
        destroyed.set(true)
        loadSucceeded.set(false)
        loading.set(false)
        showInitiated.set(false)
        loadCompleted.set(false)
        viewabilityShown.set(false)
        shown.set(false)
        failedToShow.set(false)
        clicked.set(false)
        finished.set(false)
        appeared.set(false)
        expired.set(false)
        inactive.set(false)
        // Destroyed is sent before the set is cleared, so current observers still see it. The
        // destroyed flag itself is never reset.
        notifyObservers(AdEvent.Destroyed)
        synchronized(observers) {
            observers.clear()
        }
    }

    override fun isShown(): Boolean = shown.get()
    override fun isAppeared(): Boolean = appeared.get()
    override fun isDestroyed(): Boolean = destroyed.get()
    override fun isFinished(): Boolean = finished.get()
    override fun isViewabilityShown(): Boolean = viewabilityShown.get()
    override fun isInactive(): Boolean = inactive.get()
}
