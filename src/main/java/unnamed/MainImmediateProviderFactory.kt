/*
 * Supplies the immediate variant of the main dispatcher as a provider function.
 */
package unnamed

object MainImmediateProviderFactory : Function0<TaskDispatcher> {
    override fun invoke(): TaskDispatcher = TaskDispatchers.main.immediate
}
