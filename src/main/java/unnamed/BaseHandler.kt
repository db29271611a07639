package unnamed

import android.content.Context

/** A handler of the tracking SDK's [CallbackRegistry]; the base one has nothing to do. */
open class BaseHandler {
    open fun handle(config: LabeledText?) {}
}

/** Keeps the config's label in the tracking SDK's preferences (on the device; nothing is sent). */
open class LabelHandler(private val context: Context) : BaseHandler() {
    override fun handle(config: LabeledText?) {
        TrackingPrefs.put(context, "label", config?.label)
    }
}

/** Keeps the config's description in the tracking SDK's preferences (on the device; nothing is sent). */
open class DescriptionHandler(private val context: Context) : BaseHandler() {
    override fun handle(config: LabeledText?) {
        TrackingPrefs.put(context, "description", config?.description)
    }
}

/** The label's handler for a lifecycle event (22: an activity resumed): it keeps the label again. */
class SecondaryLabelHandler(context: Context) : LabelHandler(context)

/** The description's handler for a lifecycle event: it keeps the description again. */
class SecondaryDescriptionHandler(context: Context) : DescriptionHandler(context)

/** The extra handler (41); nothing in the config is its own. */
class ExtraHandler : BaseHandler()

/** The tracking SDK's preferences. */
internal object TrackingPrefs {
    fun put(context: Context, key: String, value: String?) {
        context.getSharedPreferences("tracking_sdk", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
