package unnamed

/** A definition that names the action it stands for (dispatched by [DefinitionDispatcher]). */
interface Definition {
    val action: Runnable?
}

/** Finds the action of a definition. */
class DefinitionRegistry {
    fun resolve(definition: Definition): Runnable? = definition.action
}

/** Performs a resolved action; a definition without one does nothing. */
object Actions {
    fun perform(action: Runnable?) {
        action?.run()
    }
}
