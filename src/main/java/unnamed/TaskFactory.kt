package unnamed

/** Builds the request that a network source loads for a slot's config. */
interface TaskFactory {
    fun createTask(config: AdRequestConfig): AdRequest
}
