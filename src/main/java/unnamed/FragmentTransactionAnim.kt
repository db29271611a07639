package unnamed

/**
 * The four animation resources of a fragment transaction, in the order of
 * FragmentTransaction.setCustomAnimations.
 */
interface FragmentTransactionAnim {
    fun enterAnim(): Int
    fun exitAnim(): Int
    fun popEnterAnim(): Int
    fun popExitAnim(): Int
}
