/*
 * Declares two shared pools, each constructed with 1000, whose resetInstance clears an instance
 * before the base reset, plus a helper that prints a KeyValueTable.
 */
package unnamed

val intArrayPool = object : InstancePool<IntArray>(1000) {
    override fun createInstance(): IntArray {
        // Every fresh array has 768 slots, each set to -1.
        return IntArray(768) { -1 }
    }

    override fun resetInstance(instance: IntArray): IntArray {
        // Refilling with -1 makes a reused array look like a freshly created one.
        instance.fill(-1)
        return super.resetInstance(instance)
    }
}

val objectPool: InstancePool<PooledRecord> = object : InstancePool<PooledRecord>(1000) {
    override fun createInstance(): PooledRecord {
        return PooledRecord()
    }

    override fun resetInstance(instance: PooledRecord): PooledRecord {
        instance.clear()
        return super.resetInstance(instance)
    }
}


/**
 * 将 [KeyValueTable] 里所有的键值对逐条转换为字符串，并追加到 [out]，每条 entry 前都加上缩进 [indent]
 */
internal fun KeyValueTable.appendTo(indent: String, out: Appendable) {
    for (k in offsets()) {
        // Each offset is narrowed to Int before it indexes keyAt and valueAt.
        val i = k.toInt()
        out.append(indent)
        out.append(keyAt(i))
        out.append(" => ")
        out.append(valueAt(i))
        out.append("\n")
    }
}
