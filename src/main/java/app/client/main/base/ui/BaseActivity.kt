package app.client.main.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.FragmentAnimations
import unnamed.FragmentTransactionAnim
import unnamed.IGetFragmentContainerId

/**
 * Base of the app's screens. A subclass names its layout by one of getLayoutId / getLayoutResId /
 * layoutId (0: it sets its own content view) and styles the status bar in one of the status-bar
 * hooks, which run once onCreate is done, so after the content view is set.
 */
abstract class BaseActivity : AppCompatActivity(), IGetFragmentContainerId {

    open fun getLayoutId(): Int = 0

    open fun getLayoutResId(): Int = 0

    open fun layoutId(): Int = 0

    open fun setupStatusBar() {}

    open fun setupImmersionBar() {}

    open fun initImmersionBar() {}

    open fun initStatusBar() {}

    open fun setStatusBar() {}

    /** Runs at the end of onCreate of this base, once the layout (if any) is set. */
    open fun onSetup() {}

    /** Fragments added through the navigator go here; the whole content unless overridden. */
    override fun getFragmentContainerId(): Int = android.R.id.content

    fun defaultTransition(): FragmentTransactionAnim = FragmentAnimations()

    fun transitionType(): FragmentTransactionAnim = FragmentAnimations()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = listOf(getLayoutId(), getLayoutResId(), layoutId()).firstOrNull { it != 0 }
        if (layout != null) setContentView(layout)
        onSetup()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupStatusBar()
        setupImmersionBar()
        initImmersionBar()
        initStatusBar()
        setStatusBar()
    }
}
