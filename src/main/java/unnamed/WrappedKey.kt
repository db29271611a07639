package unnamed

/** A string key of KeyWrappingMap that equals any other key with the same letters in any case. */
class WrappedKey(private val content: String) {
    private val hash = content.lowercase().hashCode()

    fun value(): String = content

    override fun equals(other: Any?): Boolean =
        other is WrappedKey && other.content.equals(content, ignoreCase = true)

    override fun hashCode(): Int = hash

    override fun toString(): String = content
}

/** This string as a case-insensitive key. */
val String.wrapped: WrappedKey get() = WrappedKey(this)

/** A plain map entry. */
class MapEntry<K, V>(override val key: K, override var value: V) : MutableMap.MutableEntry<K, V> {
    override fun setValue(newValue: V): V {
        val old = value
        value = newValue
        return old
    }

    override fun hashCode(): Int = 527 + key.hashCode() + value.hashCode()

    override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> && other.key == key && other.value == value

    override fun toString(): String = "$key=$value"
}

/** A view of [delegate] whose elements are converted on the way out ([convertOut]) and in ([convertIn]). */
class MappedSet<From, To>(
    private val delegate: MutableSet<From>,
    private val convertOut: (From) -> To,
    private val convertIn: (To) -> From
) : MutableSet<To> {
    override val size: Int get() = delegate.size

    override fun add(element: To): Boolean = delegate.add(convertIn(element))

    override fun addAll(elements: Collection<To>): Boolean = delegate.addAll(elements.map(convertIn))

    override fun clear() = delegate.clear()

    override fun iterator(): MutableIterator<To> = object : MutableIterator<To> {
        private val source = delegate.iterator()
        override fun hasNext(): Boolean = source.hasNext()
        override fun next(): To = convertOut(source.next())
        override fun remove() = source.remove()
    }

    override fun remove(element: To): Boolean = delegate.remove(convertIn(element))

    override fun removeAll(elements: Collection<To>): Boolean = delegate.removeAll(elements.map(convertIn).toSet())

    override fun retainAll(elements: Collection<To>): Boolean = delegate.retainAll(elements.map(convertIn).toSet())

    override fun contains(element: To): Boolean = delegate.contains(convertIn(element))

    override fun containsAll(elements: Collection<To>): Boolean = elements.all { contains(it) }

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override fun equals(other: Any?): Boolean = other is Set<*> && other.size == size && other.containsAll(this)

    override fun hashCode(): Int = delegate.hashCode()

    override fun toString(): String = joinToString(prefix = "[", postfix = "]")
}
