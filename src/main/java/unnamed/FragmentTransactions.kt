/*
 * Static helpers that build and commit fragment transactions: adding a fragment with custom
 * animations, removing it, showing an existing one, or popping the back stack. Each helper either
 * begins its own transaction from the FragmentManager or, in addFragmentToTransaction, fills in
 * one the caller passes. Every one of them commits the transaction itself. When a fragment goes
 * onto the back stack, BackStackHelper is told before the commit. addFragmentAfterDelay adds the
 * new fragment right away and schedules the old one's removal for later.
 */
package unnamed

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.belsaren.lib_fragments.fms.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object FragmentTransactions {
    @JvmStatic
    fun addFragment(
        fmManager: FragmentManager,
        @IdRes containerId: Int,
        fragment: Fragment,
        tag: String?,
        addToBackStack: Boolean,
        backStackName: String?,
        fmTransactionAnim: FragmentTransactionAnim
    ) {
        // Starts a new transaction and hands the rest of the work to addFragmentToTransaction,
        // which also commits it.
        fmManager.beginTransaction().let {
            addFragmentToTransaction(
                fmManager,
                it,
                containerId,
                fragment,
                tag,
                addToBackStack,
                backStackName,
                fmTransactionAnim
            )
        }
    }


    @JvmStatic
    fun addFragmentToTransaction(
        fmManager: FragmentManager,
        fmTransaction: FragmentTransaction,
        @IdRes containerId: Int,
        fragment: Fragment,
        tag: String?,
        addToBackStack: Boolean,
        backStackName: String?,
        fmTransactionAnim: FragmentTransactionAnim
    ) {
        // The animations are set before add, because setCustomAnimations only affects operations
        // added to the transaction after it.
        fmTransaction
            .setCustomAnimations(
                fmTransactionAnim.enterAnim(),
                fmTransactionAnim.exitAnim(),
                fmTransactionAnim.popEnterAnim(),
                fmTransactionAnim.popExitAnim()
            )
        // A container id of 0 adds the fragment with no view container, identified only by its
        // tag.
        if (containerId == 0) {
            fmTransaction.add(fragment, tag)
        } else {
            fmTransaction.add(containerId, fragment, tag)
        }

        if (addToBackStack) {
            fmTransaction.addToBackStack(backStackName)
            // BackStackHelper is notified while the transaction is still uncommitted, so it runs
            // before the fragment is actually attached.
            BackStackHelper.onFragmentAddedToBackStack(fmManager,fragment)
        }
        // commit() throws IllegalStateException if the manager has already saved its state.
        fmTransaction.commit()
    }

    @JvmStatic
    fun addFragmentAfterDelay(
        fmManager: FragmentManager,
        @IdRes containerId: Int,
        fragment: Fragment,
        lastFragment: Fragment,
        tag: String?,
        addToBackStack: Boolean,
        backStackName: String?,
        fmTransactionAnim: FragmentTransactionAnim,
        delayMillis:Long
    ) {
        // 去掉前一个fragment
        if (fragment is BaseFragment) {
            // For a BaseFragment, removing lastFragment is handed to the new fragment as a pending
            // task that reports delayMillis. When it runs is then up to BaseFragment.
            fragment.setPendingTask(object : DelayedTask {
                override fun execute() {
                    removeFragment(fmManager, lastFragment)
                }

                override fun getDelayMillis(): Long {
                    return delayMillis
                }
            })
        } else {
            // Any other fragment type removes lastFragment in a coroutine on the main thread after
            // delayMillis, and any exception from that removal is ignored.
            GlobalScope.launch(Dispatchers.Main) {
                delay(delayMillis)
                try {
                    removeFragment(fmManager, lastFragment)
                } catch (e: Exception) {
                }
            }
        }
        // The new fragment is added and committed at once, so for delayMillis both fragments exist
        // until lastFragment is removed.
        fmManager.beginTransaction().apply {
            setCustomAnimations(
                fmTransactionAnim.enterAnim(),
                fmTransactionAnim.exitAnim(),
                fmTransactionAnim.popEnterAnim(),
                fmTransactionAnim.popExitAnim()
            )
            if (containerId == 0) {
                add(fragment, tag)
            } else {
                add(containerId, fragment, tag)
            }

            if (addToBackStack) {
                addToBackStack(backStackName)
                BackStackHelper.onFragmentAddedToBackStack(fmManager,fragment)
            }
            commit()
        }
    }

    @JvmStatic
    fun popBackStack(fmManager: FragmentManager) {
        fmManager.popBackStack()
    }

    @JvmStatic
    fun removeFragment(
        fmManager: FragmentManager,
        fragment: Fragment?,
        transactionAnim: FragmentTransactionAnim? = null
    ) {
        // A null fragment returns before any transaction is started.
        if (fragment == null) return
        try {
            fmManager.beginTransaction().apply {
                transactionAnim?.let {
                    setCustomAnimations(
                        it.enterAnim(),
                        it.exitAnim(),
                        it.popEnterAnim(),
                        it.popExitAnim()
                    )
                }
                // Animations are applied only when transactionAnim is given; otherwise the removal
                // uses the default transition.
                remove(fragment).commit()
            }
        } catch (e: Exception) {
            // If the first attempt throws, for example because state was already saved, it retries
            // the removal with no animations using commitAllowingStateLoss.
            fmManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    @JvmStatic
    fun showOrAddFragment(
        fmManager: FragmentManager,
        @IdRes containerId: Int,
        fragment: Fragment,
        tag: String?,
        fmTransactionAnim: FragmentTransactionAnim
    ) {
        val fmTransaction = fmManager.beginTransaction()
            .apply {
                setCustomAnimations(
                    fmTransactionAnim.enterAnim(),
                    fmTransactionAnim.exitAnim(),
                    fmTransactionAnim.popEnterAnim(),
                    fmTransactionAnim.popExitAnim()
                )
            }

        // Membership in fmManager.fragments decides the action: a fragment already in the manager
        // is only made visible again and tag is not used, otherwise it is added to containerId.
        if (fmManager.fragments.contains(fragment)) {
            fmTransaction.show(fragment)
        } else {
            fmTransaction.add(containerId, fragment, tag)
        }
        fmTransaction.commit()
    }
}
