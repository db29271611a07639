package unnamed

import java.util.LinkedList
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaDownloadScheduler(
    private val ownerId: String,
    private val host: Dispatcher
) : DownloadPolicy {

    private var primaryItem: AdRequest? = null
    private var job: Job? = null
    private var callback: JobScheduler2? = null

    private val logTag: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())

    private val retryDelayMillis: Long =
        TimeUnit.SECONDS.toMillis(DownloadPolicy.Companion.timeoutSeconds(this))

    override val isFinished: Boolean
        get() = finished.value.get()

    private companion object {
        private fun createFlag() = AtomicBoolean(false)
        private fun createQueue() = LinkedList<AdRequest>()
        private fun createRunFlag() = AtomicBoolean(false)
    }

    private val maxConcurrent = 3
    private val paused = lazy { createFlag() }
    private val finished = lazy { createRunFlag() }
    private val pending = lazy { createQueue() }

    private val scope = CoroutineScope(Dispatchers.IO)

    private var queue: LinkedList<Int> = LinkedList()
    private var lastIndex = -1
    private var currentKey: String = ""

    private fun setPaused(value: Boolean) = paused.value.set(value)

    private fun getPending(): LinkedList<AdRequest> = pending.value

    override fun start(
        sourceId: Int,
        batchId: DownloadRequest,
        items: LinkedList<AdRequest>,
        callbackRef: JobScheduler2
    ) {
        run {
            val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p1  = ownerId
            val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p3  = sourceId
            val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p5  = items.size
            AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).append(p5).toString())
        }
        callback = callbackRef
        val sorted = items.sortedWith { a, b -> compareValues(b.priceFloor, a.priceFloor) }
        for (item in sorted) {
            run {
                val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                val p1  = item.statusLabel()
                val p2  = "-"
                val p3  = item.placementId()
                val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                val p5  = item.priceFloor
                val p6  = "]"
                AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).append(p5).append(p6).toString())
            }
            if (item.statusLabel() == StringDecoder2.decode(byteArrayOf(), byteArrayOf())) {
                primaryItem = item
            } else {
                getPending().add(item)
            }
        }
        run {
            val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p1  = ownerId
            val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p3  = primaryItem?.placementId()
            val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p5  = getPending().size
            AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).append(p5).toString())
        }
        setPaused(false)
        pump()
    }

    override fun cancelKey(key: String, pause: Boolean) {
        if (currentKey == key) {
            job?.cancel()
            if (pause) {
                setPaused(true)
                queue.clear()
            }
            val primary = primaryItem
            if (primary?.placementId() == key) {
                run {
                    val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    val p1  = key
                    val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    val p3  = isFinished
                    val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).toString())
                }
                markFinished()
            } else {
                run {
                    val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    val p1  = if (pause) StringDecoder2.decode(byteArrayOf(), byteArrayOf()) else StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    val p3  = ownerId
                    val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    val p5  = key
                    AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).append(p5).toString())
                }
                processNext()
            }
        }
    }

    fun refreshQueue(): List<Int> {
        val pendingList = getPending()
        val lastRevenue: Float = AdStatsManager.instance.readValue(ownerId)
        run {
            val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p1  = ownerId
            val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p3  = lastRevenue
            AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).toString())
        }
        queue.clear()
        if (lastRevenue <= 0f) {
            run {
                val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                val p1  = ownerId
                val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                AppLogger.instance.warn(logTag, StringBuilder().append(p0).append(p1).append(p2).toString())
            }
            return queue
        }
        // Index of the last entry before the first one whose revenue the stored value reaches
        var lastIdx = -1
        for (i in pendingList.indices) {
            if (lastRevenue >= pendingList[i].priceFloor) break
            lastIdx = i
        }
        run {
            val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p1  = ownerId
            val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p3  = lastIdx
            val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).toString())
        }
        val candidates = mutableListOf<Int>()
        for (i in lastIdx until pendingList.size) {
            if (i <= lastIndex) continue
            val req = pendingList.getOrNull(i)
            if (req != null && AdStatsManager.instance.containsEntry(req.tag, req.config.unitId)) {
                run {
                    val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    val p1  = ownerId
                    val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    val p3  = i
                    val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    val p5  = req.config.unitId
                    val p6  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    AppLogger.instance.warn(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).append(p5).append(p6).toString())
                }
            } else {
                candidates += i
                lastIndex = i
                if (candidates.size >= maxConcurrent) break
            }
        }
        if (candidates.isNotEmpty()) {
            val validCount = candidates.indexOfFirst {
                val r = pendingList.getOrNull(it)
                r != null && EntryCache.isValid(r)
            }
            when (validCount) {
                0 -> {
                    run {
                        val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                        val p1  = ownerId
                        val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                        val p3  = pendingList.getOrNull(candidates.first())?.config?.unitId
                        val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                        AppLogger.instance.warn(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).toString())
                    }
                    setPaused(true)
                }
                else -> {
                    if (validCount <= 0) {
                        queue.addAll(candidates)
                    } else {
                        queue.addAll(candidates.subList(0, validCount))
                        setPaused(true)
                    }
                }
            }
        }
        if (DebugLog3.isLoggingEnabled()) {
            for (idx in queue) {
                val r = pendingList.getOrNull(idx)
                run {
                    val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    val p1  = r?.config?.unitId
                    val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    val p3  = idx
                    val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    val p5  = r?.priceFloor
                    AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).append(p5).toString())
                }
            }
        }
        run {
            val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p1  = ownerId
            val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p3  = lastIndex
            val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p5  = queue.size
            AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).append(p5).toString())
        }
        return queue
    }

    private fun processNext() {
        if (queue.isEmpty()) {
            run {
                val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                val p1  = ownerId
                val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).toString())
            }
            pump()
            return
        }
        val idx = queue.removeFirst()
        val item = getPending().getOrNull(idx)
        if (item == null) {
            val skipMissing: () -> Unit = { onLoadFailed(idx) }
            return
        }
        run {
            val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p1  = idx
            val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p3  = item.placementId()
            AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).toString())
        }
        if (EntryCache.hasEntryAbove(ownerId, item.priceFloor)) {
            run {
                val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                val p1  = ownerId
                val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).toString())
            }
            retryPrimary()
            return
        }
        if (EntryCache.isValid(item)) {
            run {
                val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                val p1  = ownerId
                val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                val p3  = idx
                val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                val p5  = item.placementId()
                val p6  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).append(p5).append(p6).toString())
            }
            retryPrimary()
            return
        }
        if (host.listener !is ForwardingListener) {
            host.register(object : ForwardingListener(host.listener) {
                override fun onError(request: AdRequest, code: MediationError) {
                    super.onError(request, code)
                    if (request.statusLabel() == StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                        && code.code != AdLoadError.CODE_OFFLINE) {
                        AdStatsManager.instance.deleteEntry(request.tag, request.placementId())
                        run {
                            val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                            val p1  = ownerId
                            val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                            val p3  = idx
                            val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                            val p5  = request.placementId()
                            val p6  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                            val p7  = code
                            AppLogger.instance.error(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).append(p5).append(p6).append(p7).toString())
                        }
                    }
                }
                override fun onLoaded(request: AdRequest) {
                    super.onLoaded(request)
                    if (request.statusLabel() == StringDecoder2.decode(byteArrayOf(), byteArrayOf())) {
                        AdStatsManager.instance.storeString(request.tag, request.placementId())
                    }
                }
            })
        }
        host.dispatch(item) { scheduleItemDeferred(item) }
    }

    fun retryPrimary() {
        val primary = primaryItem
        if (primary == null) {
            run {
                val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                val p1  = ownerId
                val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                val p3  = isFinished
                val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).toString())
            }
            markFinished()
            return
        }
        if (EntryCache.isValid(primary)) {
            run {
                val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                val p1  = ownerId
                val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                val p3  = isFinished
                val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).toString())
            }
            markFinished()
            return
        }
        run {
            val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p1  = ownerId
            val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).toString())
        }
        host.dispatch(primary) {
            scheduleItem(primary)
        }
    }

    private fun pump() {
        if (paused.value.get()) {
            run {
                val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                val p1  = ownerId
                val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).toString())
            }
            retryPrimary()
            return
        }
        refreshQueue()
        if (queue.isEmpty()) {
            run {
                val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                val p1  = ownerId
                val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).toString())
            }
            retryPrimary()
            return
        }
        processNext()
    }

    private fun markFinished() {
        if (isFinished) return
        run {
            val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p1  = ownerId
            val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).toString())
        }
        finished.value.set(true)
        callback?.complete()
    }

    private fun scheduleItem(request: AdRequest) {
        currentKey = request.placementId()
        launchDownload(request)
    }

    private fun scheduleItemDeferred(request: AdRequest) {
        currentKey = request.placementId()
        launchDownload(request)
    }

    private fun onLoadFailed(index: Int) {
        run {
            val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p1  = ownerId
            val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p3  = index
            val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).toString())
        }
        processNext()
    }

    override fun release() {
        callback = null
    }

    private fun launchDownload(req: AdRequest) {
        val targetKey = req.placementId()
        run {
            val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p1  = ownerId
            val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p3  = DownloadPolicy.Companion.timeoutSeconds(this)
            val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val p5  = targetKey
            AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).append(p5).toString())
        }
        job = scope.launch {
            try {
                kotlinx.coroutines.delay(retryDelayMillis)
                withContext(Dispatchers.Main) {
                    PageLoader.touchPage(req)
                    run {
                        val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                        val p1  = ownerId
                        val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                        val p3  = targetKey
                        val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                        AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).toString())
                    }
                    if (req.statusLabel() == StringDecoder2.decode(byteArrayOf(), byteArrayOf())) {
                        AdStatsManager.instance.deleteEntry(req.tag, req.placementId())
                    }
                    cancelKey(targetKey, false)
                }
            } catch (e: CancellationException) {
                run {
                    val p0  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    val p1  = ownerId
                    val p2  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    val p3  = targetKey
                    val p4  = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    AppLogger.instance.debug(logTag, StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4).toString())
                }
            }
        }
    }
}
