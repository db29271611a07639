/*
 * Supplies the main task dispatcher when invoked as a provider function.
 */
package unnamed

object MainProviderFactory : Function0<TaskDispatcher> {
    override fun invoke(): TaskDispatcher = TaskDispatchers.main
}
