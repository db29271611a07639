/*
 * A fragment base that adds further fragments into the activity's container through the activity's
 * support fragment manager, reports its creation and view destruction to BackStackHelper, and
 * routes system back presses to onBackPressed through a callback bound to its view lifecycle. It
 * also holds one optional DelayedTask: scheduleDelayedTask posts it on the view when the view is
 * created, onPause and onDestroyView remove that post, and the task is dropped once it runs.
 */
package com.belsaren.lib_fragments.fms

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import unnamed.BackStackHelper
import unnamed.DelayedTask
import unnamed.FragmentAnimations
import unnamed.FragmentNavigator
import unnamed.FragmentTransactionAnim
import unnamed.FragmentTransactions
import unnamed.IGetFragmentContainerId
import unnamed.LifecycleWrapper

abstract class BaseFragment : Fragment(), IGetFragmentContainerId, FragmentNavigator {

    private val lifecycleWrapper = lazy { createLifecycleWrapper(this) }

    private var pendingTask: DelayedTask? = null

    /**
     * Created disabled, so it takes no back presses until its isEnabled is set to true.
     */
    inner class BackPressCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    /**
     * Public so a subclass or caller can switch isEnabled to decide when this fragment handles
     * back.
     */
    val backPressCallback = BackPressCallback()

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
        if (bundle != null) fm.arguments = bundle
        FragmentTransactions.addFragmentAfterDelay(
            getActivityFragmentManager(),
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
            getActivityFragmentManager(),
            getFragmentContainerId(),
            fm,
            tag,
            addToBackStack,
            backStackName,
            anim ?: createAnimator()
        )
    }

    /**
     * Every add from this fragment depends on this, so the host activity must implement
     * IGetFragmentContainerId or the call throws.
     */
    override fun getFragmentContainerId(): Int {
        val activity = requireActivity()
        return if (activity is IGetFragmentContainerId) {
            (activity as IGetFragmentContainerId).getFragmentContainerId()
        } else
            throw Exception("please activity to impl IGetFragmentContainerId")
    }


    /**
     * Fragment Animator
     */
    open fun createAnimator(): FragmentTransactionAnim {
        return FragmentAnimations()
    }

    /**
     * Fragment 生命周期
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the activity's manager, not the parent fragment's, so nested fragments report to
        // the same manager as top-level ones.
        BackStackHelper.onFragmentCreated(getActivityFragmentManager(), this@BaseFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BackStackHelper.onFragmentViewDestroyed(getActivityFragmentManager(), this@BaseFragment)
        cancelDelayedTask()
    }

    override fun onPause() {
        super.onPause()
        // Only the post is removed; the task stays pending and is posted again only by a new view
        // or an explicit scheduleDelayedTask call.
        cancelDelayedTask()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setting a click listener makes the root clickable, so touches on it stop here instead of
        // reaching a fragment underneath in the same container.
        view.setOnClickListener {
            onViewClick(it)
        }
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed and each new view adds it again.
        registerBackPressCallback()
        // Does nothing when no task is set; otherwise the task's own delayMillis decides the wait.
        scheduleDelayedTask()
    }

    /**
     * common util
     */
    open fun getActivityFragmentManager(): FragmentManager {
        return requireActivity().supportFragmentManager
    }

    open fun onBackPressed() {
        // 空实现，子类按需覆写
    }

    open fun popToRoot() {
        FragmentTransactions.popBackStack(getActivityFragmentManager())
    }

    private fun registerBackPressCallback() {
        requireActivity()
            .onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
    }

    fun scheduleDelayedTask() {
        val task = pendingTask ?: return
        // requireView throws without a view, so this is only valid between view creation and view
        // destruction.
        requireView().postDelayed(delayedTaskRunnable, task.delayMillis)
    }

    fun cancelDelayedTask() {
        view?.removeCallbacks(delayedTaskRunnable)
    }

    fun setPendingTask(task: DelayedTask) {
        pendingTask = task
    }

    fun runPendingTask() {
        // Runs then clears, so each task set here executes at most once.
        pendingTask?.let {
            it.execute()
            pendingTask = null
        }
    }

    private val delayedTaskRunnable: Runnable = Runnable {
        // If the fragment was removed before the delay ran out, the task is skipped but stays
        // pending.
        if (isAdded) {
            runPendingTask()
        }
    }

    companion object {
        private fun createLifecycleWrapper(owner: BaseFragment) = LifecycleWrapper(owner.lifecycle)

        private fun onViewClick(v: View) {

        }
    }

}
