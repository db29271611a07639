/*
 * Holds four task dispatchers. Each one is created by its provider function on first access and
 * then reused, and the shared instance gets its providers from the factory objects.
 */
package unnamed

class CoroutineDispatchers(
    mainProvider: Function0<TaskDispatcher>,
    mainImmediateProvider: Function0<TaskDispatcher>,
    ioProvider: Function0<TaskDispatcher>,
    defaultProvider: Function0<TaskDispatcher>
) {
    /**
     * Kotlin's default lazy is synchronized, so each provider runs at most once, even if the first
     * reads happen at the same time.
     */
    private val mainLazy = lazy { mainProvider() }
    private val mainImmediateLazy = lazy { mainImmediateProvider() }
    private val ioLazy = lazy { ioProvider() }
    private val defaultLazy = lazy { defaultProvider() }

    val mainDispatcher: TaskDispatcher get() = mainLazy.value
    val mainImmediateDispatcher: TaskDispatcher get() = mainImmediateLazy.value
    val ioDispatcher: TaskDispatcher get() = ioLazy.value
    val defaultDispatcher: TaskDispatcher get() = defaultLazy.value

    companion object {
        @JvmStatic
        val sharedInstance = CoroutineDispatchers(
            MainProviderFactory,
            MainImmediateProviderFactory,
            IoProviderFactory,
            DefaultProviderFactory
        )
    }
}
