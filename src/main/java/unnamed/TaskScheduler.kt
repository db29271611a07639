/*
 * Runs ad requests through a callback and per-request timeout timers on top of JobScheduler2.
 * onStart hands deferredQueue to a callback, then dispatches matching high-priority requests to
 * context when EntryCache lacks primary or secondary entries for getKey(). Each dispatched request
 * raises pendingCount and gets its own Timer in timers. When that timer fires, or cancelJob
 * cancels it, pendingCount drops and tryComplete runs. Both pendingCount and timers are touched
 * from the caller's thread and from each Timer's thread.
 */
package unnamed

import java.util.Timer
import java.util.TimerTask

class TaskScheduler(val context: Dispatcher) : JobScheduler2(context) {

    /**
     * Holds the pending timeout Timer for each placementId, from scheduleTimer until its task
     * fires or cancelJob removes it.
     */
    val timers = HashMap<String?, Timer?>()

    /**
     * Cancels in the superclass, then through the callback, then the key's timer. pendingCount
     * drops only when a timer is still registered, because a timer that already fired has removed
     * itself and decremented once.
     */
    override fun cancelJob(key: String, force: Boolean) {
        AppLogger.instance.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + key + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + timers.get(key))
        super.cancelJob(key, force)
        val current = callback
        if (current != null) {
            current.cancelKey(key, force)
        }
        val timer = timers.get(key)
        if (timer != null) {
            timer.cancel()
            pendingCount.decrementAndGet()
            tryComplete()
        }
        timers.remove(key)
    }

    override fun onStart(config: AdRequestConfig, tabInfo: TabInfo) {
        AppLogger.instance.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + highPriorityQueue.size)
        val options = tabInfo.style
        val cache = EntryCache
        // Both cache flags are read before any scheduling, and they decide below whether
        // high-priority requests get timed loads.
        val primaryCached = cache.hasPrimaryEntries(getKey())
        val secondaryCached = cache.hasSecondaryEntries(getKey())
        if (!deferredQueue.isEmpty()) {
            // With the style enabled, any existing callback is released and replaced by a
            // MediaDownloadScheduler. Requests with one decoded label then move to deferredQueue.
            if (options.isEnabled()) {
                val current = callback
                current?.release()
                scheduleItem(MediaDownloadScheduler(getKey(), context))
                // Matches are collected first and moved in bulk, so highPriorityQueue is not
                // modified while it is iterated.
                val removedList = ArrayList<AdRequest>()
                for (it in highPriorityQueue) {
                    if (it.statusLabel() == StringDecoder3.decode(byteArrayOf(), byteArrayOf())) {
                        removedList.add(it)
                    }
                }
                highPriorityQueue.removeAll(removedList)
                deferredQueue.addAll(removedList)
            } else {
                if (callback == null) {
                    scheduleItem(TaskScheduler3(getKey(), context))
                }
            }
            val current = callback
            // callback must be non-null here. If scheduleItem left it unset, !! throws
            // NullPointerException.
            current!!.start(config.version, options, deferredQueue, this)
        } else {
            AppLogger.instance.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
        }
        if (!primaryCached || !secondaryCached) {
            AppLogger.instance.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + primaryCached + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + secondaryCached + StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            // The count restarts at zero, and each request dispatched below adds one in startTask.
            pendingCount.set(0)
            for (bidRequest in highPriorityQueue) {
                // && binds tighter than ||. A request is scheduled if it has the first label and
                // primary entries are missing, or the second label and secondary entries are
                // missing. Example: primaryCached true and secondaryCached false schedules only
                // second-label requests.
                if (bidRequest.statusLabel() == StringDecoder3.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) && !primaryCached || bidRequest.statusLabel() == StringDecoder3.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) && !secondaryCached
                ) {
                    AppLogger.instance.debug(
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder3.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + bidRequest.statusLabel() + "-" + bidRequest.keywordName() + "]"
                    )
                    scheduleIfAbsent(bidRequest)
                }
            }
        } else {
            AppLogger.instance.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
        }
        super.onStart(config, tabInfo)
    }

    /**
     * Lets the superclass handle the results, then only logs each request in both queues without
     * changing any state.
     */
    override fun loadResults(finished: Boolean, config: AdRequestConfig, tabInfo: TabInfo) {
        super.loadResults(finished, config, tabInfo)
        for (bidRequest in deferredQueue) {
            AppLogger.instance.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder3.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + AdStatsManager.logTag + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + bidRequest.tag + "-" + bidRequest.format() + "-" + bidRequest.placementId() + StringDecoder3.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + bidRequest.statusLabel() + "]"
            )
        }
        for (bidRequest in highPriorityQueue) {
            AppLogger.instance.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + bidRequest.tag + "-" + bidRequest.format() + "-" + bidRequest.placementId() + StringDecoder3.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + bidRequest.statusLabel() + "]"
            )
        }
    }

    /**
     * Requests rejected by isValid are dropped. The rest go to context, which is given startTask
     * to run for them.
     */
    fun scheduleIfAbsent(request: AdRequest) {
        if (!isValid(request)) {
            return
        }
        val owner = context
        owner.dispatch(request) { startTask(request) }
    }

    fun startTask(request: AdRequest) {
        pendingCount.incrementAndGet()
        scheduleTimer(request)
    }

    /**
     * Each call creates a separate Timer with its own thread, and its single task fires once after
     * timeoutMillis.
     */
    fun scheduleTimer(request: AdRequest) {
        val id = request.placementId()
        AppLogger.instance.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + getTimeoutSeconds() + StringDecoder3.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + id
        )
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's thread. Removing the entry first stops a later cancelJob for
                // this id from decrementing pendingCount again.
                timers.remove(id)
                val left = pendingCount.decrementAndGet()
                AppLogger.instance.debug(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder3.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + id + "-" + request.tag + "-" + request.format() + StringDecoder3.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + left + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + timer.toString()
                )
                PageLoader.touchPage(request)
                tryComplete()
            }
        }, timeoutMillis)
        // A second request with the same placementId replaces this entry, so cancelJob then
        // reaches only the newer timer.
        timers[id] = timer
        AppLogger.instance.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + getTimeoutSeconds() + StringDecoder3.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + id + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + timers[id]
        )
    }
}
