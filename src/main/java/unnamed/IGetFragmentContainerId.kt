package unnamed

/**
 * Implemented by an activity (or fragment) that names the view container its fragments go into.
 */
interface IGetFragmentContainerId {
    fun getFragmentContainerId(): Int
}
