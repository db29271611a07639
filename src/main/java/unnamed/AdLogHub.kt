package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** A show's caller hears the slot's events as its unit's listener does. */
typealias AdLoadCallback2 = SettingsListener

/**
 * The base of the app's ad slots ([AdReporter]): the slot's type and ad unit, the scene it shows in,
 * its load params, the show's callback and extras, the load listeners, the interceptors that are asked
 * before a show ([getPreloadKeys], the [AdChecker]s), and the slot's log lines (through [DebugLog3]).
 */
abstract class AdLogHub {
    protected val loadListeners = CopyOnWriteArrayList<SettingsListener>()
    private var adCallback: AdLoadCallback2? = null
    private var adScene: String? = null
    private var loadParams: AdLoadParams? = null

    abstract fun adTypeName(): String

    abstract fun adUnitId(): String

    open fun getPreloadKeys(): List<Any?> = emptyList()

    fun dispatchLoadEvent(event: (SettingsListener) -> Unit) {
        loadListeners.forEach(event)
    }

    fun dispatchShowEvent(event: (SettingsListener) -> Unit) {
        adCallback?.let(event)
    }

    fun updateAdScene(scene: String) {
        adScene = scene
    }

    fun updateLoadParams(params: AdLoadParams?) {
        loadParams = params
    }

    fun updateAdCallback(callback: AdLoadCallback2?) {
        adCallback = callback
    }

    /** Whether one of the interceptors blocks a show of [info] in the current scene. */
    fun shouldIntercept(info: AdParamInfo): Boolean {
        info.scene = adScene
        return getPreloadKeys().any { it is AdChecker && it.shouldShow(info) }
    }

    fun adDescription(): String = "${adTypeName()} unitId=${adUnitId()} scene=$adScene"

    /** A show's extras: its params, and its source page under the source key. */
    fun buildExtras(source: String?, params: Map<*, *>?): Map<String, Any?> {
        val extras = LinkedHashMap<String, Any?>()
        params?.forEach { (key, value) -> extras[key.toString()] = value }
        if (source != null) extras[Labels.sourceKey] = source
        return extras
    }

    companion object {
        fun log(tag: String, block: StringBuilder.(StringBuilder) -> Unit) = DebugLog3.logChunked(tag, block)

        fun logWithDefaultTag(block: StringBuilder.(StringBuilder) -> Unit) = DebugLog3.log(block)
    }
}
