/*
 * Holds five read-only display settings (title, subtitle, enabled flag, priority and size) that
 * can only be filled in through the nested Builder. The Builder creates one ConfigState up front
 * and each with* call writes into it through the private setters. Unset fields keep their
 * defaults: an empty string, false or 0.
 */
package unnamed

class ConfigState private constructor() {
    var title: String = ""
        private set
    var subtitle: String = ""
        private set
    var enabled: Boolean = false
        private set
    var priority: Int = 0
        private set
    var size: Int = 0
        private set

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }

    class Builder {
        /**
         * There is one instance per Builder. build() returns this same object each time, so a
         * with* call made after build() also changes the object already handed out.
         */
        private val config = ConfigState()

        fun withTitle(title: String) = apply { config.title = title }
        fun withSubtitle(subtitle: String) = apply { config.subtitle = subtitle }
        fun withEnabled(enabled: Boolean) = apply { config.enabled = enabled }
        fun withPriority(priority: Int) = apply { config.priority = priority }
        fun withSize(size: Int) = apply { config.size = size }

        fun build() = config
    }
}
