/*
 * Resolves a definition to an action through its own registry, then performs that action.
 */
package unnamed

class DefinitionDispatcher {
    private val dispatcher = DefinitionRegistry()

    fun dispatch(definition: Definition, params: Any?) {
        val action = dispatcher.resolve(definition)
        Actions.perform(action)
    }
}
