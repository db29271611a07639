/*
 * Describes one ad request: its key, format, enabled flag and a map of params, plus a listener, a
 * version number and an optional TaskFactory. Params are read back as strings through getParam,
 * with an empty string whenever a value is missing. The Builder copies params into its own mutable
 * map on the way in, and toBuilder followed by build recreates a config with the same key, format,
 * flag, params and version. Neither path carries the listener across.
 */
package unnamed

open class AdRequestConfig(
    val key: String,
    val format: AdFormat,
    var enabled: Boolean,
    var params: MutableMap<String, Any?>?,
) {
    var listener: BaseListener? = null

    /**
     * Carried through toBuilder and build unchanged; nothing here increments it.
     */
    var version = 0

    /** The network source that loads this request, once found. */
    var factory: TaskFactory? = null

    fun attach(factory: TaskFactory) {
        this.factory = factory
    }

    /** The network's placement and unit that this request asks for, from its params. */
    val placementId: String get() = getParam(Labels.Keys.placementIdKey)
    val unitId: String get() = getParam(Labels.Keys.unitIdKey)

    /**
     * A null map, an absent key or a null value all give ""; any other value is converted with
     * toString, so an Int 42 becomes "42".
     */
    fun getParam(key: String): String =
        if (params?.containsKey(key) == true) {
            (params?.get(key) ?: "").toString()
        } else {
            ""
        }

    fun withListener(listener: BaseListener): AdRequestConfig {
        this.listener = listener
        return this
    }

    /**
     * Replaces the whole params map with the other config's map instance rather than merging keys;
     * a null map in the other config leaves this one untouched.
     */
    open fun mergeFrom(config: AdRequestConfig) {
        config.params?.let { this.params = it }
    }

    /**
     * setParams copies the map, so the builder does not share params with this config; the
     * listener and factory are not copied.
     */
    open fun toBuilder(): Builder {
        val builder = Builder()
            .setKey(key)
            .setFormat(format)
        builder.enabled = enabled
        builder.setParams(params)
        builder.version = version
        return builder
    }

    open class Builder {
        private var key: String = ""
        private var format: AdFormat = AdFormat.defaultFormat()
        private var params: MutableMap<String, Any?>? = null
        var enabled = false
        var version = 0

    /** The network source that loads this request, once found. */
    var factory: TaskFactory? = null

    fun attach(factory: TaskFactory) {
        this.factory = factory
    }

        fun setKey(key: String): Builder {
            this.key = key
            return this
        }

        /**
         * A null argument keeps whatever params the builder already had; a non-null one is copied,
         * and if it contains the key produced by StringDecoder2, a null value under that key is
         * replaced by "".
         */
        fun setParams(params: Map<String, Any?>?): Builder {
            if (params != null) {
                val adapterParams = params.toMutableMap()
                if (adapterParams.containsKey(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()))) {
                    val decoder = StringDecoder2.decoder
                    val value = adapterParams[decoder.decrypt(byteArrayOf(), byteArrayOf())]
                    adapterParams[decoder.decrypt(byteArrayOf(), byteArrayOf())] = value ?: ""
                }
                this.params = adapterParams
            }
            return this
        }

        fun setFormat(format: AdFormat): Builder {
            this.format = format
            return this
        }

        /**
         * The factory comes from the builder's own attach, not from any config; the listener is
         * left null.
         */
        open fun build(): AdRequestConfig {
            return AdRequestConfig(key, format, enabled, params).apply {
                version = this@Builder.version
                factory = this@Builder.factory
            }
        }
    }

    /**
     * Joins key, format id, enabled, params, listener and version, separated by strings produced
     * by StringDecoder2.
     */
    override fun toString(): String {
        val decoder = StringDecoder2.decoder
        return "${StringDecoder2.decrypt(byteArrayOf(), byteArrayOf())}${key}${decoder.decrypt(byteArrayOf(), byteArrayOf())}${format.id}${decoder.decrypt(byteArrayOf(), byteArrayOf())}${enabled}${decoder.decrypt(byteArrayOf(), byteArrayOf())}${params}${decoder.decrypt(byteArrayOf(), byteArrayOf())}${listener}${decoder.decrypt(byteArrayOf(), byteArrayOf())}${version})"
    }
}
