/*
 * Supplies the I/O task dispatcher when invoked as a provider function.
 */
package unnamed

object IoProviderFactory : Function0<TaskDispatcher> {
    override fun invoke(): TaskDispatcher = TaskDispatchers.io
}
