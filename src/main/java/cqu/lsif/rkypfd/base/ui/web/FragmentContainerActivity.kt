/*
 * Hosts one fragment, chosen by the subclass through createFragment, in fmContainer. onCreate sets
 * the content view, tries to lock portrait, then shows the fragment. onNewIntent stores the new
 * intent before showing a fresh fragment, so createFragment reads the latest intent. A null from
 * createFragment finishes the activity instead, and key presses reach a BaseWebFragment before
 * default handling.
 */
package cqu.lsif.rkypfd.base.ui.web

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.client.main.base.ui.BaseBindingActivity
import cqu.lsif.rkypfd.databinding.ModuleCommonActivityFragmentContainerBinding

abstract class FragmentContainerActivity :
    BaseBindingActivity<ModuleCommonActivityFragmentContainerBinding>() {

    /**
     * Holds the last fragment shown, which onKeyDown reads and onDestroy clears.
     */
    var fragment: Fragment? = null

    private fun showFragment() {
        createFragment()?.let { fragment ->
            this.fragment = fragment
            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            // replace drops whatever is already in the container, so a repeat call from
            // onNewIntent swaps the fragment rather than stacking it.
            fragmentTransaction.replace(binding.fmContainer.id, fragment)
            fragmentTransaction.commit()
        } ?: run {
            finish()
        }
    }

    override fun getLayoutId(): Int = 0

    abstract fun createFragment(): Fragment?

    override fun inflateBinding(): ModuleCommonActivityFragmentContainerBinding {
        return ModuleCommonActivityFragmentContainerBinding.inflate(layoutInflater)
    }

    override fun onSetup() {
    }

    fun lockPortrait() {
        // Any exception while requesting the orientation is swallowed, and the default orientation
        // stays.
        try {
            // API 26 上不锁定竖屏
            if (Build.VERSION.SDK_INT == 26) return
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        lockPortrait()
        showFragment()
    }

    override fun onDestroy() {
        fragment = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (fragment is BaseWebFragment<*>) {
            // fragment is a mutable property, so no smart cast applies and the explicit cast is
            // needed; a consumed key returns true without reaching the default handler.
            if ((fragment as BaseWebFragment<*>).handleKeyEvent(keyCode, event)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent);
        this.intent = intent
        showFragment()
    }

    companion object

}
