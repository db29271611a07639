/*
 * Implements a MutableMap<String, Any> on top of a LinkedHashMap keyed by WrappedKey, which keeps
 * insertion order. Keys are converted with wrapped on the way in and value() on the way out. The
 * keys and entries properties return MappedSet views over the delegate's sets, with one conversion
 * function for each direction.
 */
package unnamed

/** Map with String keys, stored internally as [WrappedKey]s. */
class KeyWrappingMap : MutableMap<String, Any> {

	private val delegate = LinkedHashMap<WrappedKey, Any>()

	override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
		get() {
			return MappedSet(delegate.entries, { input -> unwrapKeyEntry(input) }, { input -> wrapKeyEntry(input) })
		}

	override val keys: MutableSet<String>
		get() = MappedSet(delegate.keys, { input -> unwrapKey(input) }, { input -> wrapKey(input) })

	override val size: Int get() = delegate.size

	/**
	 * The delegate's own values collection is returned because only keys are wrapped, so values
	 * need no conversion.
	 */
	override val values: MutableCollection<Any>
		get() = delegate.values

	override fun clear() {
		delegate.clear()
	}

	override fun isEmpty() = delegate.isEmpty()

	override fun put(key: String, value: Any): Any? {
		return delegate.put(key.wrapped, value)
	}

	override fun putAll(from: Map<out String, Any>) {
		// Goes through put so each incoming key is wrapped the same way as a single insert.
		for (entry in from)
			put(entry.key, entry.value)
	}

	override fun remove(key: String): Any? {
		return delegate.remove(key.wrapped)
	}

	override fun containsKey(key: String): Boolean {
		return delegate.containsKey(WrappedKey(key))
	}

	override fun containsValue(value: Any): Boolean {
		return delegate.containsValue(value)
	}

	override fun get(key: String): Any? {
		return delegate[key.wrapped]
	}

	override fun equals(other: Any?): Boolean {
		// Only another KeyWrappingMap with an equal delegate counts as equal, so a plain Map with
		// the same String keys compares unequal.
		if (other == null || other !is KeyWrappingMap)
			return false
		return other.delegate == delegate
	}

	override fun hashCode(): Int {
		return delegate.hashCode()
	}

	companion object {

		private fun wrapKey(key: String) = key.wrapped

		private fun unwrapKey(key: WrappedKey) = key.value()

		private fun wrapKeyEntry(entry: MutableMap.MutableEntry<String, Any>)
				: MutableMap.MutableEntry<WrappedKey, Any> =
			MapEntry(entry.key.wrapped, entry.value)

		private fun unwrapKeyEntry(entry: MutableMap.MutableEntry<WrappedKey, Any>)
				: MutableMap.MutableEntry<String, Any> =
			MapEntry(entry.key.value(), entry.value)

	}
}
