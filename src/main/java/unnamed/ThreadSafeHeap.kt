/*
 * Keeps nodes in an array-backed binary min-heap ordered by compareTo, and each node records its
 * owning heap and slot so it can be removed directly. add grows the array, appends, and sifts up.
 * removeAt fills the vacated slot with the last node and sifts whichever way restores order.
 * remove, poll and peekLocked lock the heap itself, but add, peek and the sift helpers take no
 * lock.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

public open class ThreadSafeHeap<T> where T : HeapNode, T : Comparable<T> {
    companion object {
        @JvmField
        val sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(
            ThreadSafeHeap::class.java, "_size\$volatile"
        )
    }

    // Read and written only through sizeUpdater
    @Volatile
    private var `_size$volatile` = 0

    public var size: Int
        get() = sizeUpdater.get(this)
        set(value) = sizeUpdater.set(this, value)

    @JvmField
    public var a: Array<T?>? = null

    public val isEmpty: Boolean get() = size == 0

    public fun add(node: T) {
        node.heap = this
        val a = ensureCapacity()
        a[size++] = node
        node.index = size - 1
        siftUp(size - 1)
    }

    public fun peek(): T? = a?.get(0)

    public fun peekLocked(): T? {
        synchronized(this) {
            return peek()
        }
    }

    @Suppress("UNCHECKED_CAST")
    public fun ensureCapacity(): Array<T?> {
        var a = this.a
        if (a == null) {
            // The array starts with four slots; once size reaches its length, it is copied to
            // twice the size, so 4 becomes 8, then 16.
            a = arrayOfNulls<HeapNode>(4) as Array<T?>
            this.a = a
        } else if (size >= a.size) {
            a = a.copyOf(2 * size)
            this.a = a
        }
        return a
    }

    public fun remove(node: T): Boolean {
        synchronized(this) {
            if (node.heap == null) return false
            removeAt(node.index)
            return true
        }
    }

    public fun removeAt(i: Int): T {
        val a = this.a!!
        // Size is decremented first, so it now indexes the last node; if i was that slot, no swap
        // is needed.
        if (i < --size) {
            swap(i, size)
            val j = (i - 1) / 2
            // The node moved in from the end may be smaller than its new parent, so it goes up;
            // otherwise it may need to go down.
            if (i > 0 && a[i]!! < a[j]!!) {
                swap(i, j)
                siftUp(j)
            } else {
                siftDown(i)
            }
        }
        val last = a[size]!!
        // Clearing heap and index makes a second remove of the same node return false.
        last.heap = null
        last.index = -1
        a[size] = null
        return last
    }

    public fun poll(): T? = synchronized(this) {
        if (size > 0) removeAt(0) else null
    }

    public fun siftDown(i: Int) {
        var j = i
        while (true) {
            val min: Int
            val left = 2 * j + 1
            if (left >= size) return
            val right = left + 1
            if (right < size && a!![right]!! < a!![left]!!) {
                min = right
            } else {
                min = left
            }
            if (a!![j]!! <= a!![min]!!) return
            swap(j, min)
            j = min
        }
    }

    public fun siftUp(i: Int) {
        var j = i
        while (j > 0) {
            val k = (j - 1) / 2
            if (a!![k]!! <= a!![j]!!) return
            swap(j, k)
            j = k
        }
    }

    public fun swap(i: Int, j: Int) {
        val a = this.a!!
        val ni = a[j]!!
        val nj = a[i]!!
        a[i] = ni
        a[j] = nj
        ni.index = i
        nj.index = j
    }
}
