package unnamed

/**
 * The tracking SDK's handlers by code (11 base, 21/22 label, 31/32 description, 41 extra) with the
 * SDK's current [LabeledText] config. Enabling a code runs its handler with the config; a lifecycle
 * event (as a [ResumeListener]) runs the handler registered for its code.
 */
class CallbackRegistry : ResumeListener {
    private val handlers = HashMap<Int, BaseHandler>()

    var config: LabeledText? = null
        private set

    fun register(code: Int, handler: BaseHandler) {
        handlers[code] = handler
    }

    fun updateConfig(config: LabeledText) {
        this.config = config
    }

    fun enable(code: Int) {
        handlers[code]?.handle(config)
    }

    override fun onEvent(code: Int) {
        handlers[code]?.handle(config)
    }
}

/** Holds the tracking SDK's installed [CallbackRegistry]. */
object RegistryHolder {
    var registry: CallbackRegistry? = null
        private set

    fun install(registry: CallbackRegistry) {
        this.registry = registry
    }
}
