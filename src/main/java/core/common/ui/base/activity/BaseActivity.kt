package core.common.ui.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar

/**
 * Base of full-screen pages built on a ViewBinding: it inflates the binding and sets it as the
 * content view, shows over the lock screen when the page asks, draws under a transparent status
 * bar when enableImmersive, then lets the page bind its listeners.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    private var binding: VB? = null

    open val enableImmersive: Boolean
        get() = false

    open fun isShowWhenLocked(): Boolean = false

    abstract fun inflateBinding(): VB

    open fun initListeners() {}

    /** Throws before onCreate has inflated the binding. */
    fun requireBinding(): VB = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        if (isShowWhenLocked()) setShowWhenLocked(true)
        super.onCreate(savedInstanceState)
        val vb = inflateBinding()
        binding = vb
        setContentView(vb.root)
        if (enableImmersive) ImmersionBar.with(this).transparentStatusBar().init()
        initListeners()
    }
}
