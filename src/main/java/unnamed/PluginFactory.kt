/*
 * Creates pv0 plugins. b builds a fresh configuration, applies the caller's block to it, and wraps
 * the key, configuration and body. a hands a plugin and scope to installPlugin, which calls the
 * plugin's k. The key pairs the name with pv0's class and, when it can be resolved, its full type.
 */
package unnamed

import kotlin.reflect.typeOf

class PluginFactory<PluginConfigT : Any>(
    name: String,
    private val createConfiguration: () -> PluginConfigT,
    private val body: (Any?) -> Unit
) : kv0<PluginConfigT, pv0<PluginConfigT>> {
    override val key: xp = xp(
        name,
        yx9(
            pv0::class,
            // The full type is left out when it can't be resolved at runtime
            try {
                typeOf<pv0<PluginConfigT>>()
            } catch (e: Throwable) {
                null
            }
        )
    )

    override fun a(plugin: pv0<PluginConfigT>, scope: xn4) {
        installPlugin(plugin, scope)
    }

    fun installPlugin(plugin: pv0<PluginConfigT>, scope: xn4) {
        plugin.k(scope)
    }

    override fun b(block: PluginConfigT.() -> Unit): pv0<PluginConfigT> {
        val configuration = createConfiguration()
        block(configuration)
        return pv0(key, configuration, body)
    }
}
