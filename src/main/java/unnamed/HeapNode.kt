package unnamed

/** An element of a ThreadSafeHeap: knows the heap that holds it and its slot there. */
interface HeapNode {
    var heap: ThreadSafeHeap<*>?
    var index: Int
}
