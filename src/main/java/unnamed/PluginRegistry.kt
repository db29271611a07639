/*
 * Collects plugin installers, their configuration blocks and keyed extra blocks, then applies them
 * all to an HttpClient through invokeAll. install only records work; installPlugin runs later,
 * reading the chained config from the client's config.configurers. If the plugin's key is missing
 * there, the !! throws.
 */
package unnamed

class PluginRegistry {
    /***
     * map坑定位了安装器。
     * map坑定位了配置器。
     * 保存了安装插件时的配置
     */
    val installers = mutableMapOf<Any, (HttpClient) -> Unit>()
    val configurers = mutableMapOf<Any, Any.() -> Unit>()
    val blocks = mutableMapOf<String, (Any) -> Unit>()
    var callback: EngineConfig.() -> Unit = {}
    var allowUpdates = true
    var allowCaching = true
    var frozen = false
    var debugMode = PlatformInfo.developmentMode
    /**
     * All installers run before any block, each map in insertion order, since mutableMapOf returns
     * a LinkedHashMap.
     */
    fun invokeAll(client: HttpClient) {
        installers.values.forEach {
            it(client)
        }
        blocks.values.forEach {
            it(client)
        }
    }

    fun install(plugin: ClientPlugin<*>, configure: Any.() -> Unit = {}) {
        // Each call wraps the previous configurer, so installing one plugin twice runs both
        // configure blocks, oldest first, on the same receiver.
        val old = configurers[plugin.key]
        configurers[plugin.key] = { old.chain(configure, this) }
        // Only the first install of a key registers an installer; later calls just extend its
        // configuration.
        if (installers.containsKey(plugin.key)) return
        installers[plugin.key] = { scope -> installPlugin(plugin, scope) }
    }

    fun putBlock(key: String, block: (Any) -> Unit) {
        blocks[key] = block
    }

    /**
     * Three flags and all map entries are copied from other. Same keys are overwritten, replacing
     * this registry's chained configurers for them. debugMode and callback keep their own values.
     */
    fun merge(other: PluginRegistry) {
        allowUpdates = other.allowUpdates
        allowCaching = other.allowCaching
        frozen = other.frozen
        installers.putAll(other.installers)
        configurers.putAll(other.configurers)
        blocks.putAll(other.blocks)
    }

    companion object {
        private fun installPlugin(plugin: ClientPlugin<*>, scope: HttpClient) {
            /**
             * 安装
             * 将安装信息保存起来。
             */
            val registry = scope.attributes.computeIfAbsent(PluginLookup.installedPluginsKey()) { AttributeMapFactory.create(true) }
            val config = scope.config.configurers[plugin.key]!!

            // The instance is built from the chained config before install runs, then stored under
            // the plugin key in the client's installed-plugins attribute map.
            val pluginInstance = plugin.prepare(config)
            plugin.install(pluginInstance, scope)
            registry.put(plugin.key, pluginInstance)
        }

        private fun (Any.() -> Unit)?.chain(
            currentBlock: Any.() -> Unit,
            previousBlock: Any
        ) {
            // The receiver is null on the first install of a key, so only currentBlock runs then.
            this?.invoke(previousBlock)
            currentBlock(previousBlock)
        }
    }
}
