/*
 * Holds one fixed-size block of channel cells, keeping each cell's element and state together in
 * one atomic array. It also handles the cancellation of a sender or receiver waiting in a cell.
 * State changes go through compare-and-set, so when a cancellation races another party, it either
 * takes the cell or sees the state that party left.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

class CellSegment(
    id: Long,
    prev: CellSegment?,
    val channel: Channel<*>?,
    startIndex: Int
) : Segment2(id, prev, startIndex) {
    // Each cell uses two slots: the element at i * 2 and its state at i * 2 + 1.
    val cells = AtomicReferenceArray<Any?>(ChannelConstants.SEGMENT_SIZE * 2)
    override val segmentSize: Int get() = ChannelConstants.SEGMENT_SIZE

    /**
     * Throws if the segment was built without a channel, which happens on the cleanup paths below.
     */
    fun requireChannel(): Channel<*> = channel!!

    fun getElement(i: Int): Any? = cells[i * 2]

    fun getState(i: Int): Any? = cells[i * 2 + 1]

    fun setElement(i: Int, value: Any?) {
        cells[i * 2] = value
    }

    fun setState(i: Int, value: Any?) {
        cells[i * 2 + 1] = value
    }

    fun casState(i: Int, from: Any?, value: Any?): Boolean = cells.compareAndSet(i * 2 + 1, from, value)

    fun getAndSetState(i: Int, value: Any?): Any? = cells.getAndSet(i * 2 + 1, value)

    fun storeElement(i: Int, value: Any?) { setElement(i, value) }
    fun clearElement(i: Int) { setElement(i, null) }
    fun takeElement(i: Int): Any? = getElement(i).also { clearElement(i) }

    fun onSlotCleaned(index: Int, isReceiver: Boolean) {
        // Only receiver cancellations are reported to the channel, using the cell's global index
        // (segment id times SEGMENT_SIZE plus index). If the size were 32, cell 5 of segment 2
        // would be index 69.
        if (isReceiver) requireChannel().onReceiveCancelled(this.id * ChannelConstants.SEGMENT_SIZE + index)
        notifySlotCleaned()
    }

    override fun onCancellation(i: Int, cause: Throwable?, context: CoroutineContext) {
        var index = i
        // Sender cancellations arrive with the index shifted up by SEGMENT_SIZE. If the size were
        // 32, an index of 37 would mean the sender in cell 5.
        val isSender = index >= ChannelConstants.SEGMENT_SIZE
        if (isSender) index -= ChannelConstants.SEGMENT_SIZE
        // Read before the loop so the undelivered-element handler still gets the element after the
        // cell is cleared.
        val element = getElement(index)
        while (true) {
            when (val state = getState(index)) {
                is Waiter, is WrappedWaiter -> {
                    // If the CAS fails, the state changed in the meantime and the loop reads it
                    // again.
                    if (casState(index, state, if (isSender) ChannelConstants.interruptedSend() else ChannelConstants.interruptedReceive())) {
                        clearElement(index)
                        onSlotCleaned(index, !isSender)
                        if (isSender) requireChannel().onUndeliveredElement?.let { UndeliveredElementSupport.callHandler(it, element, context) }
                        return
                    }
                }
                ChannelConstants.interruptedSend(), ChannelConstants.interruptedReceive() -> {
                    clearElement(index)
                    if (isSender) requireChannel().onUndeliveredElement?.let { UndeliveredElementSupport.callHandler(it, element, context) }
                    return
                }
                // Another party is part-way through resuming this cell, so the loop spins until
                // the state settles.
                ChannelConstants.resumingByReceiver(), ChannelConstants.resumingByBuffer() -> continue
                // The element was already taken or buffered, so there is nothing to clean up.
                ChannelConstants.doneReceive(), ChannelConstants.BUFFERED -> return
                ChannelConstants.channelClosed() -> return
                else -> error("unexpected state: $state")
            }
        }
    }
}
