/*
 * A fragment activity base that adds fragments into the container named by getFragmentContainerId
 * through FragmentTransactions, using FragmentAnimations when no animation is passed. A back-stack
 * listener is added in onCreate and removed in onDestroy, after which BackStackHelper is cleared;
 * every back-stack change in between is handed to BackStackHelper. Window focus changes are passed
 * on to the fragments of the support fragment manager.
 */
package com.belsaren.lib_fragments.acs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import unnamed.BackStackHelper
import unnamed.FragmentAnimations
import unnamed.FragmentFocusDispatcher
import unnamed.FragmentNavigator
import unnamed.FragmentTransactionAnim
import unnamed.FragmentTransactions
import unnamed.IGetFragmentContainerId
import unnamed.LifecycleWrapper

abstract class BaseActivity1 : FragmentActivity(), IGetFragmentContainerId, FragmentNavigator {

    private val lifecycleWrapper = lazy { createLifecycleWrapper(this) }

    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    override fun startFragment(
        fm: Fragment,
        bundle: Bundle?,
        lastFm: Fragment,
        tag: String?,
        addToBackStack: Boolean,
        backStackName: String?,
        anim: FragmentTransactionAnim?,
        delay: Long
    ) {
        // A null bundle leaves any arguments already set on the fragment untouched; a non-null one
        // replaces them before the transaction is built.
        if (bundle != null) fm.arguments = bundle
        FragmentTransactions.addFragmentAfterDelay(
            supportFragmentManager,
            getFragmentContainerId(),
            fm,
            lastFm,
            tag,
            addToBackStack,
            backStackName,
            anim ?: createAnimator(),
            delay
        )
    }

    override fun addFragment(
        fm: Fragment,
        bundle: Bundle?,
        addToBackStack: Boolean,
        backStackName: String?,
        tag: String?,
        anim: FragmentTransactionAnim?
    ) {
        if (bundle != null) fm.arguments = bundle
        FragmentTransactions.addFragment(
            supportFragmentManager,
            getFragmentContainerId(),
            fm,
            tag,
            addToBackStack,
            backStackName,
            anim ?: createAnimator()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackStackListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterBackStackListener()
        // The listener is gone before the helper is cleared, so no later back-stack change reaches
        // it.
        BackStackHelper.clear()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Lets fragments learn when the whole window gains or loses focus, not just their own
        // lifecycle.
        FragmentFocusDispatcher.dispatchFocusChanged(supportFragmentManager, hasFocus)
    }

    /**
     * Fragment Animator
     */
    open fun createAnimator(): FragmentTransactionAnim {
        // Used by startFragment and addFragment whenever anim is null; subclasses override this to
        // change that default.
        return FragmentAnimations()
    }

    fun registerBackStackListener() {
        backStackListener = FragmentManager.OnBackStackChangedListener {
            reattachBackStackListener(this@BaseActivity1)
        }
        // The instance is kept in the field so unregisterBackStackListener and the reattach step
        // remove exactly this listener.
        supportFragmentManager.addOnBackStackChangedListener(backStackListener!!)
    }

    fun unregisterBackStackListener() {
        backStackListener?.let {
            supportFragmentManager.removeOnBackStackChangedListener(it)
            // Clearing the field makes a second call do nothing.
            backStackListener = null
        }
    }

    companion object {
        private fun createLifecycleWrapper(owner: BaseActivity1) = LifecycleWrapper(owner.lifecycle)

        // Detaches the listener while the helper handles the change, then attaches it again
        private fun reattachBackStackListener(owner: BaseActivity1) {
            // The listener runs only while registered, so the field is set here and the non-null
            // assertion holds.
            owner.supportFragmentManager.removeOnBackStackChangedListener(owner.backStackListener!!)
            BackStackHelper.onBackStackChanged(owner.supportFragmentManager)
            owner.supportFragmentManager.addOnBackStackChangedListener(owner.backStackListener!!)
        }
    }
}
