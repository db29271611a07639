/*
 * Serves a cached value as a read-only property delegate and recomputes it in the background on an
 * IO scope. Reads return the current value at once, and refreshInProgress keeps a second launch
 * from starting while one is running.
 */
package com.inmobi.media

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.CoroutineLauncher

public final class RefreshingProperty(value: Any?, refreshLogic: () -> Any?, alwaysRefresh: Boolean, refreshNow: Boolean) : ReadOnlyProperty<Any?, Any?> {
   @JvmField
   public var hasRefreshed: Boolean = false
   @JvmField
   public val refreshLogic: () -> Any?
   @JvmField
   public val alwaysRefresh: Boolean
   /**
    * Volatile so that callers on other threads see the value written by the background task.
    */
   @Volatile
   @JvmField
   public var value: Any?
   @JvmField
   public val refreshInProgress: AtomicBoolean

   /**
    * Bit 4 of flags picks the mode: flags 0 gives alwaysRefresh true, and flags 4 gives false.
    * This path never refreshes at construction.
    */
   public constructor(value: Int?, refreshLogic: () -> Any?, flags: Int) : this(value, refreshLogic, (flags and 4) == 0, false)

   init {
      this.refreshLogic = refreshLogic
      this.alwaysRefresh = alwaysRefresh
      this.value = value
      this.refreshInProgress = AtomicBoolean(false)
      if (refreshNow) {
         this.refresh()
      }
   }

   // Launches the refresh task only if one has not already been started.
   public fun refresh() {
      if (this.refreshInProgress.compareAndSet(false, true)) {
         // Set before the launch, so later reads without alwaysRefresh skip refresh even while the
         // first result is still pending.
         this.hasRefreshed = true
         CoroutineLauncher.launch(CoroutineScope(Dispatchers.IO)) { value = refreshLogic(); refreshInProgress.set(false) }
      }
   }

   public override operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
      // Does not wait for the refresh: this read may return the old value, and the new one appears
      // on later reads.
      if (this.alwaysRefresh || !this.hasRefreshed) {
         this.refresh()
      }

      return this.value
   }
}
