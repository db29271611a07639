/*
 * Supplies a persistent install id and the advertising id. Each is cached in a volatile field and
 * then in a DualPreferences store, under a key that PackageHasher derives from the context. The
 * install id is also mirrored to a file under the app's OBB directory, with FileLocker guarding
 * reads and writes. Both getters call init first, so the store exists before they read it. The
 * install id is resolved under a lock with a second check inside it; the file is read only off the
 * main thread, and file writes are posted to the main thread. The advertising id comes from Google
 * Play services off the main thread, and an empty result is not stored, so later calls try again.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.blankj.utilcode.util.Utils
import java.io.File
import java.util.UUID

object DeviceIdProvider2 {
    /**
     * Null until init creates it; the same store is reused after that.
     */
    private var cacheStore: DualPreferences? = null
    private val cacheDirName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val idFileName = StringDecoder.encoder.decode(byteArrayOf(), byteArrayOf())

    @Volatile
    private var cachedPersistentId: String = ""

    @Volatile
    private var cachedAdvertisingId: String = ""

    val lock by lazy { Any() }

    fun init(context: Context) {
        // Only the first call creates the store; later contexts are ignored.
        if (cacheStore == null) {
            cacheStore = DualPreferences(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    fun generateUuid(): String {
        // Random UUID, logged together with the thread name when logcat logging is enabled.
        val uuid = UUID.randomUUID().toString()
        if (AppLogger.isLogcatEnabled()) {
            logDebug(
                byteArrayOf().let { StringDecoder.encoder }
                    .decode(byteArrayOf(), byteArrayOf()) +
                        uuid +
                        StringDecoder.encoder
                            .decode(
                                byteArrayOf(),
                                byteArrayOf(),
                            ) + Thread.currentThread().name
            )
        }
        return uuid
    }

    // Loads the id from preferences, then from a shared file under the OBB directory,
    // else generates a new UUID; the file is written when it holds no id, and never overwritten.
    fun getPersistentId(context: Context): String {
        if (cachedPersistentId.length > 0) {
            return cachedPersistentId
        }
        synchronized(lock) {
            // Checked again under the lock because another thread may have resolved the id while
            // this one waited.
            if (cachedPersistentId.length > 0) {
                return cachedPersistentId
            }
            init(context)
            val key =
                PackageHasher.hashForContext(
                    byteArrayOf().let {
                        StringDecoder
                            .encoder
                    }.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ),
                    context,
                )
            // A missing store or missing key both give "", which sends the code to the
            // file-or-generate branch.
            var id = cacheStore?.getStringOrDefault(key, "") ?: ""
            // Assigned even when empty; the fast path returns it only when it is non-empty.
            cachedPersistentId = id
            if (AppLogger.isLogcatEnabled()) {
                logDebug(
                    StringDecoder.encoder
                        .decode(
                            byteArrayOf(),
                            byteArrayOf(),
                        ) + id + StringDecoder.encoder.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ) + Thread.currentThread().name
                )
            }
            try {
                // The file lives under obbDir, in a decoded directory name, with a hashed file
                // name.
                val idFilePath =
                    "${context.applicationContext.obbDir}" + File.separator + cacheDirName + File.separator + HashUtils.safeHash(idFileName)
                if (id.isEmpty()) {
                    val idFileRef = File(idFilePath)
                    val lock = FileLocker(idFileRef)
                    var loadedFromFile = false
                    // A main-thread caller skips the file read, so it gets a freshly generated
                    // UUID.
                    if (!MainThreadUtils.isMainThread()) {
                        id = readIdFromFile(idFileRef, lock)
                        loadedFromFile = id.isNotEmpty()
                    }
                    if (id.isEmpty()) {
                        id = generateUuid()
                    }
                    cachedPersistentId = id
                    // The file write runs on the main thread and reads the file again first, so an
                    // id already in the file is kept.
                    if (!loadedFromFile) {
                        MainThreadUtils.runOnMainThread { if (readIdFromFile(idFileRef, lock).isEmpty()) writeIdToFile(id, idFileRef, lock) }
                    }
                    val prefs = cacheStore
                    // After this is stored, the next start takes the prefs branch below instead of
                    // generating an id.
                    prefs?.putString(key, id)
                } else {
                    // The id came from preferences; the file is recreated only if it does not
                    // exist.
                    MainThreadUtils.runOnMainThread {
                        val file = File(idFilePath)
                        if (!file.exists()) {
                            val newLock = FileLocker(file)
                            writeIdToFile(id, file, newLock)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception is logged and swallowed, and whatever id holds at that point is
                // still returned.
                AppLogger.error(
                    byteArrayOf().let { StringDecoder.encoder }.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.encoder
                        .decode(byteArrayOf(), byteArrayOf()) + ExceptionFormatter.getExceptionMessage(e),
                )
            }
            return id
        }
    }

    /** Whether the device is an emulator, and whether the app is a debug build (MaxAdHelper's test mode). */
    fun isTestDevice(): Boolean = Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")

    /**
     * True when the FLAG_DEBUGGABLE bit is set in the application info from Utils.getApp().
     */
    fun isDebugDevice(): Boolean = (Utils.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun getAdvertisingId(context: Context): String {
        if (cachedAdvertisingId.length > 0) {
            return cachedAdvertisingId
        }
        init(context)
        cachedAdvertisingId =
            cacheStore?.getStringOrDefault(
                PackageHasher.hashForContext(
                    byteArrayOf().let {
                        StringDecoder
                            .encoder
                    }.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ),
                    context,
                ),
                "",
            ) ?: ""
        // A stored id is returned without calling Play services.
        if (cachedAdvertisingId.isNotBlank()) {
            return cachedAdvertisingId
        }
        // Returns "" on the main thread or on failure; such a result is not stored, so a later
        // call retries.
        cachedAdvertisingId = fetchAdvertisingId(context)
        if (cachedAdvertisingId.length > 0) {
            cacheStore?.putString(
                PackageHasher.hashForContext(
                    byteArrayOf().let {
                        StringDecoder
                            .encoder
                    }.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ),
                    context,
                ),
                cachedAdvertisingId,
            )
        }
        return cachedAdvertisingId
    }

    fun fetchAdvertisingIdAsync(
        context: Context,
        onResult: (String) -> Unit,
    ) {
        // Runs getAdvertisingId on the IO dispatcher so the main-thread guard in
        // fetchAdvertisingId does not apply; onResult is called from inside the launched
        // coroutine.
        CoroutineLauncher.launch(
            AppScope,
            AppDispatchers.io(),
        ) {
            val adId = getAdvertisingId(context)
            onResult(adId)
        }
    }

    fun fetchAdvertisingId(context: Context): String {
        // AdvertisingIdClient.getAdvertisingIdInfo blocks, so a call on the main looper logs a
        // warning and returns "".
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppLogger.warn(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                byteArrayOf()
                    .let { StringDecoder.encoder }
                    .decode(byteArrayOf(), byteArrayOf()),
            )
            return ""
        }
        return try {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // A null id maps to "".
            advertisingIdInfo.id ?: ""
        } catch (t: Throwable) {
            // Catches any Throwable, logs it with the exception message and returns "".
            AppLogger.errorWithThrowable(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.encoder
                    .decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ) + ExceptionFormatter.getThrowableMessage(t),
                t,
            )
            ""
        }
    }

    fun writeIdToFile(
        id: String,
        file: File,
        lock: FileLocker?,
    ) {
        // An empty id or a null lock means nothing is written and no lock is taken.
        if (id.isEmpty() || lock == null) return
        try {
            // If the lock times out, nothing is written, but the finally block still calls
            // release.
            if (lock.acquireWithTimeout()) {
                val startTime = System.currentTimeMillis()
                FileIo.writeText(file, id)
                val endTime = System.currentTimeMillis()
                if (AppLogger.isLogcatEnabled()) {
                    logDebug(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                id +
                                StringDecoder.encoder
                                    .decode(
                                        byteArrayOf(),
                                        byteArrayOf(),
                                    ) + (endTime - startTime) +
                                StringDecoder.encoder
                                    .decode(
                                        byteArrayOf(),
                                        byteArrayOf(),
                                    ) + Thread.currentThread().name
                    )
                }
            }
        } finally {
            lock.release()
        }
    }

    fun readIdFromFile(
        file: File,
        lock: FileLocker,
    ): String {
        try {
            // If the lock times out, execution falls through to return "" after the release.
            if (lock.acquireWithTimeout()) {
                val id = FileIo.readText(file)
                if (AppLogger.isLogcatEnabled()) {
                    logDebug(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                id +
                                StringDecoder.encoder
                                    .decode(
                                        byteArrayOf(),
                                        byteArrayOf(),
                                    ) + Thread.currentThread().name
                    )
                }
                return id
            }
        } finally {
            lock.release()
        }
        // Callers treat "" the same as an empty file, meaning no id was found.
        return ""
    }

    fun logDebug(message: String) {
        AppLogger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
    }
}
