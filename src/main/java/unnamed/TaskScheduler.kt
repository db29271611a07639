package unnamed

import java.util.Timer
import java.util.TimerTask

class TaskScheduler(val context: Dispatcher) : JobScheduler2(context) {

    val timers = HashMap<String?, Timer?>()

    override fun cancelJob(key: String, force: Boolean) {
        Logger.instance.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + key + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + timers.get(key))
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
        Logger.instance.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + highPriorityQueue.size)
        val options = tabInfo.getOptions()
        val cache = EntryCache
        val primaryCached = cache.hasPrimary(getKey())
        val secondaryCached = cache.hasSecondary(getKey())
        if (!deferredQueue.isEmpty()) {
            if (options.isEnabled()) {
                val current = callback
                current?.release()
                scheduleItem(MediaDownloadScheduler(getKey(), context))
                val removedList = ArrayList<AdRequest>()
                for (it in highPriorityQueue) {
                    if (it.getType() == StringDecoder3.decode(byteArrayOf(), byteArrayOf())) {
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
            current!!.start(config.getId(), options, deferredQueue, this)
        } else {
            Logger.instance.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
        }
        if (!primaryCached || !secondaryCached) {
            Logger.instance.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + primaryCached + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + secondaryCached + StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            pendingCount.set(0)
            for (bidRequest in highPriorityQueue) {
                if (bidRequest.getType() == StringDecoder3.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) && !primaryCached || bidRequest.getType() == StringDecoder3.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) && !secondaryCached
                ) {
                    Logger.instance.debug(
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder3.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + bidRequest.getType() + "-" + bidRequest.getName() + "]"
                    )
                    scheduleIfAbsent(bidRequest)
                }
            }
        } else {
            Logger.instance.debug(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
        }
        super.onStart(config, tabInfo)
    }

    override fun loadResults(finished: Boolean, config: AdRequestConfig, tabInfo: TabInfo) {
        super.loadResults(finished, config, tabInfo)
        for (bidRequest in deferredQueue) {
            Logger.instance.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder3.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + AdStatsManager.logTag + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + bidRequest.source + "-" + bidRequest.format + "-" + bidRequest.id + StringDecoder3.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + bidRequest.state + "]"
            )
        }
        for (bidRequest in highPriorityQueue) {
            Logger.instance.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + bidRequest.source + "-" + bidRequest.format + "-" + bidRequest.id + StringDecoder3.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + bidRequest.state + "]"
            )
        }
    }

    fun scheduleIfAbsent(request: AdRequest) {
        if (!isValid(request)) {
            return
        }
        val owner = ownerIdHolder
        owner.prepare(request) { startTask(request) }
    }

    fun startTask(request: AdRequest) {
        pendingCount.incrementAndGet()
        scheduleTimer(request)
    }

    fun scheduleTimer(request: AdRequest) {
        val id = request.id
        Logger.instance.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + getTimeoutSeconds() + StringDecoder3.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + id
        )
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                val left = pendingCount.decrementAndGet()
                Logger.instance.debug(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder3.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + id + "-" + request.source + "-" + request.format + StringDecoder3.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + left + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + timer.toString()
                )
                PageLoader.instance.touchPage(request)
                tryComplete()
            }
        }, timeoutMillis)
        timers[id] = timer
        Logger.instance.debug(
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + getTimeoutSeconds() + StringDecoder3.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + id + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + timers[id]
        )
    }
}
