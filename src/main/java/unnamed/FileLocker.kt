/*
 * Guards a file with an OS-level lock held through a FileChannel from RandomAccessFile, creating
 * the file and any missing parent directories first. acquire either blocks until the lock is
 * granted or tries once. acquireWithTimeout repeats the one-shot attempt until time runs out. The
 * channel and lock fields carry the held lock between calls, so release must be called to free
 * them.
 */
package unnamed

import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock

class FileLocker(val file: File) {
    private var channel: FileChannel? = null
    private var lock: FileLock? = null

    /**
     * Returns true only when a lock object was obtained. With block false, tryLock gives null
     * while another process holds the lock, so the result is false with no exception. Any thrown
     * error is logged, everything held is released, and the result is false.
     */
    fun acquire(block: Boolean): Boolean =
        runCatching {
            if (!file.exists()) {
                if (file.parentFile?.exists() != true) {
                    file.parentFile?.mkdirs()
                }
                file.createNewFile()
            }

            // Closing the previous channel first keeps repeated calls from leaking open channels,
            // and closing it also drops any lock it held.
            channel?.close()
            val randomAccessFile = RandomAccessFile(file, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            channel = randomAccessFile.channel
            lock = if (block) channel?.lock() else channel?.tryLock()

            lock != null
        }.getOrElse {
            AppLogger.errorWithThrowable(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.Encoder.decode(byteArrayOf(), byteArrayOf()), it)
            release()
            false
        }

    /**
     * The clock is checked before each try, so a timeout of 0 returns false without trying; the
     * default 2000 ms with 50 ms sleeps allows about 40 attempts.
     */
    fun acquireWithTimeout(timeoutMillis: Long = 2000L): Boolean {
        val startTime = System.currentTimeMillis()
        while (System.currentTimeMillis() - startTime < timeoutMillis) {
            if (acquire(block = false)) return true
            Thread.sleep(50)
        }

        return false
    }

    /**
     * Each step is wrapped separately so a failure freeing the lock still lets the channel close;
     * both fields are then nulled so the next acquire starts fresh.
     */
    fun release() {
        kotlin.runCatching {
            lock?.release()
        }.getOrElse {
            AppLogger.errorWithThrowable(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.Encoder.decode(byteArrayOf(), byteArrayOf()), it)
        }

        kotlin.runCatching {
            channel?.close()
        }.getOrElse {
            AppLogger.errorWithThrowable(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.Encoder.decode(byteArrayOf(), byteArrayOf()), it)
        }

        channel = null
        lock = null
    }
}
