/*
 * A fragment base that splits resume into onFirstResume, called on the first resume after each
 * view creation, and onResumeLazy for later resumes, and tracks resumed state so setUserVisible
 * forwards visibility to child fragments only while resumed.
 */
package com.belsaren.lib_fragments.fms

import android.os.Bundle
import android.view.View
import unnamed.FragmentFocusDispatcher

abstract class BaseLazyFragment : BaseFragment() {

    private var needFirstLoad = true
    fun isResumedState(): Boolean = resumed

    private var resumed = false

    open fun onFirstResume() {}
    fun setUserVisible(userVisible: Boolean) {
        // Ignored while paused; nothing is replayed on the next resume.
        if (isResumedState()) dispatchVisibilityChanged(userVisible)
    }

    open fun onResumeLazy() {}

    open fun onPauseLazy() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        onPauseLazy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view, such as one returning from the back stack, gets onFirstResume again.
        needFirstLoad = true
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (needFirstLoad) {
            needFirstLoad = false
            onFirstResume()
        } else {
            onResumeLazy()
        }
    }

    open fun dispatchVisibilityChanged(visible: Boolean) {
        FragmentFocusDispatcher.dispatchFocusChanged(childFragmentManager, visible)
    }

}
