package unnamed

import java.util.HashMap
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Scheduling strategy over a list of candidate requests:
 * - When a refresh is allowed, walk the candidates from the first one above the stored value,
 *   starting a delayed job for each; an elapsed delay hands the request to the page loader.
 * - Otherwise pick the best candidate and start a timer that hands it to the page loader.
 */
class TaskScheduler3(
    val key: String,
    private val manager: Dispatcher
) :
    DownloadPolicy {
    private var lastTime: Long = 0L
    private val delayMillis = TimeUnit.SECONDS.toMillis(timeoutSeconds.toLong())
    private val timers = HashMap<String, Timer>()
    private val jobs = HashMap<String, Job>()
    private val scope = CoroutineScope(Dispatchers.Main)
    private val currentIndex = AtomicInteger(-1)
    private val activeCount = AtomicInteger(0)
    private val running = AtomicBoolean(false)
    private var candidates: LinkedList<AdRequest> = LinkedList()

    override val isSupported: Boolean
        get() = true

    override fun start(
        fbId: Int,
        downloadRequest: DownloadRequest,
        reqList: LinkedList<AdRequest>,
        loader: JobScheduler2
    ) {
        val canRefresh = downloadRequest.isRefreshAllowed()
        val logger = AppLogger.instance
        logger.debug(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            IndexLogFormatter.appendIndex(
                StringDecoder2,
                byteArrayOf(),
                byteArrayOf(),
                StringBuilder().append(AdStatsManager.instance.logTag).append(StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )).append(key),
                fbId
            ).append(StringDecoder2.decode(byteArrayOf(), byteArrayOf())).append(reqList.size).toString()
        )
        if (reqList.isEmpty()) {
            ErrorLogger2.appendAndLog(
                byteArrayOf(),
                byteArrayOf(),
                StringBuilder().append(AdStatsManager.instance.logTag).append(StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )).append(key),
                logger,
                StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        val entryRate = AdStatsManager.instance.readValue(key)
        logger.debug(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            AdStatsManager.instance.logTag + StringDecoder2.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + key + StringDecoder2.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + entryRate
        )
        if (entryRate <= 0.0f) {
            ErrorLogger2.appendAndLog(
                byteArrayOf(),
                byteArrayOf(),
                StringBuilder().append(AdStatsManager.instance.logTag).append(StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )).append(key).append(StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )).append(entryRate),
                logger,
                StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        if (running.get()) {
            ErrorLogger2.appendAndLog(
                byteArrayOf(),
                byteArrayOf(),
                StringBuilder().append(AdStatsManager.instance.logTag).append(StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )).append(key),
                logger,
                StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        val applyPrev = if (canRefresh) {
                val entry = AdStatsManager.instance
                entry.shouldRefresh(key, fbId, lastTime)
            } else {
                false
            }
        timers.clear()
        jobs.clear()
        if (applyPrev) {
            lastTime = System.currentTimeMillis()
            candidates = reqList
            var start: Int = -1
            for ((index, req) in reqList.withIndex()) {
                val ctr = req.priceFloor.toFloat()
                if (ctr > entryRate) {
            start = index
            break
        }
            }
            if (start < 0) {
                if (entryRate < candidates[0].priceFloor.toFloat()) {
                    start = 0
                } else {
                    start = candidates.size - 1
                }
                ErrorLogger2.appendAndLog(
                    byteArrayOf(),
                    byteArrayOf(),
                    StringBuilder().append(AdStatsManager.instance.logTag).append(StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )).append(key),
                    logger,
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                )
            }
            running.set(true)
            currentIndex.set(-1)
            tryFrom(start)
        } else {
            ErrorLogger2.appendAndLog(
                byteArrayOf(),
                byteArrayOf(),
                StringBuilder().append(AdStatsManager.instance.logTag).append(StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )).append(key),
                logger,
                StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            )
            val selection = EntryCache.selectBest(key, reqList)
            val autoPage = selection.second
            if (selection.first && autoPage != null) {
                logger.debug(
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                    AdStatsManager.instance.logTag + StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + key + StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + autoPage.keywordName() + "-" + autoPage.extraText() + "]"
                )
                running.set(true)
                startJob(autoPage)
            } else {
                ErrorLogger2.appendAndLog(
                    byteArrayOf(),
                    byteArrayOf(),
                    StringBuilder().append(AdStatsManager.instance.logTag).append(StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )).append(key),
                    logger,
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }
    }

    override fun cancelKey(taskKey: String, success: Boolean) {
        var status = ""
        if (success) status = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val logger = AppLogger.instance
        logger.debug(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            AdStatsManager.instance.logTag + StringDecoder2.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + key + StringDecoder2.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + taskKey + StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + success + "-" + status + StringDecoder2.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + timers[taskKey] + StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + jobs[taskKey] + StringDecoder2.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + jobs
        )
        val timerActive = timers[taskKey]
        if (timerActive != null) {
            running.set(false)
            timerActive.cancel()
            timers.remove(taskKey)
            return
        }
        val job = jobs[taskKey]
        if (job != null) {
            activeCount.decrementAndGet()
            if (!success) {
                reset()
            }
            job.cancel()
            jobs.remove(taskKey)
            checkFinished()
        }
    }

    private fun tryFrom(index: Int) {
        val endIndex = candidates.size - 1
        val request = candidates.getOrNull(index)
        if (index > endIndex || request == null) {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                LogSuffixFormatter.format(
                    StringDecoder2,
                    byteArrayOf(),
                    byteArrayOf(),
                    IndexLogFormatter.appendIndex(
                        StringDecoder2,
                        byteArrayOf(),
                        byteArrayOf(),
                        StringBuilder().append(AdStatsManager.instance.logTag).append(StringDecoder2.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )).append(key),
                        index
                    ).append(StringDecoder2.decode(byteArrayOf(), byteArrayOf())).append(endIndex)
                )
            )
            running.compareAndSet(true, false)
            return
        }
        val hasCache = EntryCache.hasEntryNamed(key, request.placementId())
        AppLogger.instance.debug(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            IndexLogFormatter.appendIndex(
                StringDecoder2,
                byteArrayOf(),
                byteArrayOf(),
                StringBuilder().append(AdStatsManager.instance.logTag).append(StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )).append(key),
                index
            ).append(StringDecoder2.decode(byteArrayOf(), byteArrayOf())).append(hasCache).toString()
        )
        if (hasCache) {
            tryFrom(index + 1)
        } else {
            attemptAt(index, request)
        }
    }

    private fun attemptAt(index: Int, aggRequest: AdRequest) {
        val started = manager.dispatch(aggRequest) {
            currentIndex.set(index)
            activeCount.incrementAndGet()
            launchJob(index, aggRequest)
        }
        if (!started) {
            tryFrom(index + 1)
        }
    }

    private fun startJob(autoPage: AdRequest) {
        val started = manager.dispatch(autoPage) {
            val lineItemKey = autoPage.placementId()
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                AdStatsManager.instance.logTag + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + key + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + JobScheduler2.label() + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + lineItemKey
            )
            val rfl = Timer()
            rfl.schedule(DelayedRetryTask(this, lineItemKey, autoPage, rfl), delayMillis)
            timers[lineItemKey] = rfl
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                AdStatsManager.instance.logTag + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + key + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + JobScheduler2.label() + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + lineItemKey + StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + timers[lineItemKey]
            )
        }
        if (!started) {
            AppLogger.instance.error(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                AdStatsManager.instance.logTag + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + key + StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            )
            running.set(false)
        }
    }

    private fun launchJob(index: Int, req: AdRequest) {
        val lineItemKey = req.placementId()
        KeyedLogWriter.write(
            IndexLogFormatter.appendIndex(
                StringDecoder2,
                byteArrayOf(),
                byteArrayOf(),
                StringBuilder().append(AdStatsManager.instance.logTag).append(StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )).append(key),
                index
            ).append(StringDecoder2.decode(byteArrayOf(), byteArrayOf())).append(timeoutSeconds)
                .append(StringDecoder2.decode(byteArrayOf(), byteArrayOf())),
            req.placementId(),
            AppLogger.instance,
            StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        )
        val job = scope.launch {
            try {
                delay(delayMillis)
                activeCount.decrementAndGet()
                PageLoader.touchPage(req)
                reset()
                jobs.remove(lineItemKey)
                AppLogger.instance.debug(
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                    AdStatsManager.instance.logTag + StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + key + StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + index + StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + lineItemKey + "-" + req.statusLabel() + "-" + req.keywordName() + StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                checkFinished()
            } catch (e: CancellationException) {
                ErrorLogger2.appendAndLog(
                    byteArrayOf(),
                    byteArrayOf(),
                    StringBuilder().append(AdStatsManager.instance.logTag).append(StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )).append(key).append(StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )).append(index),
                    AppLogger.instance,
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                )
                AppLogger.instance.debug(
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                    AdStatsManager.instance.logTag + StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + key + StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + running.get() + StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + lineItemKey + StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + index + StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + currentIndex.get()
                )
                if (running.get() && currentIndex.get() == index) {
                    tryFrom(index + 1)
                } else {
                    ErrorLogger2.appendAndLog(
                        byteArrayOf(),
                        byteArrayOf(),
                        StringBuilder().append(AdStatsManager.instance.logTag).append(StringDecoder2.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )).append(key).append(StringDecoder2.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )).append(index).append(StringDecoder2.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )).append(lineItemKey).append(StringDecoder2.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )).append(running.get()),
                        AppLogger.instance,
                        StringDecoder2.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
        jobs[lineItemKey] = job
        AppLogger.instance.debug(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            KeyLogFormatter.appendKey(
                StringDecoder2,
                byteArrayOf(),
                byteArrayOf(),
                IndexLogFormatter.appendIndex(
                    StringDecoder2,
                    byteArrayOf(),
                    byteArrayOf(),
                    StringBuilder().append(AdStatsManager.instance.logTag).append(StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )).append(key),
                    index
                ).append(StringDecoder2.decode(byteArrayOf(), byteArrayOf())).append(timeoutSeconds)
                    .append(StringDecoder2.decode(byteArrayOf(), byteArrayOf())).append(hashCode()),
                lineItemKey
            ).append(StringDecoder2.decode(byteArrayOf(), byteArrayOf()))
                .append(job)
                .append(StringDecoder2.decode(byteArrayOf(), byteArrayOf())).append(jobs).toString()
        )
    }

    private fun checkFinished(): Boolean {
        AppLogger.instance.debug(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            AdStatsManager.instance.logTag + StringDecoder2.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + key + StringDecoder2.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + activeCount.get() + StringDecoder2.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + currentIndex.get() + StringDecoder2.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + (candidates.size - 1) + "]"
        )
        if (activeCount.get() <= 0 && currentIndex.get() == candidates.size - 1) {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                LogSuffixFormatter.format(
                    StringDecoder2,
                    byteArrayOf(),
                    byteArrayOf(),
                    StringBuilder().append(AdStatsManager.instance.logTag).append(StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )).append(key)
                )
            )
            running.set(false)
            return true
        }
        return false
    }

    private fun reset() {
        running.compareAndSet(true, false)
        currentIndex.set(candidates.size - 1)
        activeCount.set(0)
    }

    private class DelayedRetryTask(
        private val scheduler: TaskScheduler3,
        private val taskId: String,
        private val request: AdRequest,
        private val timer: Timer
    ) : TimerTask() {
        override fun run() {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                AdStatsManager.instance.logTag + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + scheduler.key + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + taskId + "-" + request.format() + "-" + request.statusLabel() + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + scheduler.activeCount + StringDecoder2.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + timer.toString()
            )
            PageLoader.touchPage(request)
            scheduler.running.set(false)
        }
    }

    override fun release() {
    }
}
