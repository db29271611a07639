/*
 * Adapts an LruFileCache to the ImageDiskCache interface by hashing each caller key into a disk
 * key and wrapping the cache's snapshots and editors. In each wrapper, file index 0 is the
 * metadata and file index 1 is the data. Snapshot.edit and Editor.getSnapshot convert between the
 * two wrappers.
 */
package unnamed

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class DiskCacheStore(
        val maxSize: Long,
        val directory: Path,
        private val fileSystem: FileSystem,
        ioDispatcher: CacheDispatcher
) : ImageDiskCache {

    private val cache = LruFileCache(getFileSystem(), directory, ioDispatcher, maxSize, 1, 2)

    override fun getFileSystem(): FileSystem = fileSystem

    override fun openSnapshot(key: String): ImageDiskCache.Snapshot? {
        val diskKey = keyFor(key)
        return cache.openSnapshot(diskKey)?.let(::Snapshot)
    }

    override fun edit(key: String): ImageDiskCache.Editor? {
        val diskKey = keyFor(key)
        return cache.edit(diskKey)?.let(::Editor)
    }

    /**
     * Every key becomes a fixed 64-character lowercase hex name, whatever its length or
     * characters, and equal keys always reach the same entry.
     */
    fun keyFor(key: String): String {
        return key.encodeUtf8().sha256().hex()
    }

    class Snapshot(private val snapshot: LruFileCache.Snapshot) : ImageDiskCache.Snapshot {

        override fun getMetadata(): Path = snapshot.getFile(0)

        override fun getData(): Path = snapshot.getFile(1)

        override fun edit(): Editor? = snapshot.edit()?.run(::Editor)

        override fun close() = snapshot.close()
    }

    class Editor(private val editor: LruFileCache.Editor) : ImageDiskCache.Editor {

        override fun getMetadata(): Path = editor.getFile(0)

        override fun getData(): Path = editor.getFile(1)

        override fun getSnapshot(): Snapshot? = editor.snapshot()?.run(::Snapshot)

        override fun abort() = editor.abort()
    }
}
