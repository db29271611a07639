/*
 * Extends BaseWorker with a PausableTimer and an atomic flag starting false.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class NamedWorker(name: String, delay: Int) : BaseWorker(name, delay) {
    val gate = PausableTimer()
    val trace = AtomicBoolean(false)
}
