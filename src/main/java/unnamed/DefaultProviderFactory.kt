/*
 * Supplies the default task dispatcher when invoked as a provider function.
 */
package unnamed

object DefaultProviderFactory : Function0<TaskDispatcher> {
    override fun invoke(): TaskDispatcher = TaskDispatchers.default
}
