/*
 * Provides a base DialogFragment that shows a full-screen window with no dimming and plays
 * optional enter and exit view animations around its lifecycle. Subclasses supply the content view
 * and the animations. onViewCreated stores them, starts the enter animation and fires onViewReady,
 * and onStart applies the window style and flags. Both dismiss paths run the exit animation first
 * and only then call the framework dismiss and onDismissed. The entering and exiting flags stop a
 * second call from restarting a running animation, and onDestroy resets them together with
 * created.
 */
package app.auth_progress.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import fsh.app.R
import unnamed.WindowHelper

abstract class AnimatedDialogFragment : DialogFragment {

    protected var enterAnimation: Animation? = null
    protected var exitAnimation: Animation? = null
    protected var contentView: View? = null
    private var entering = false
    private var exiting = false
    /**
     * Set true in onCreate, and false after an exit animation ends or in onDestroy; isCreated
     * exposes it.
     */
    protected var created = false
    private var fullScreen = false

    var onViewReady: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null

    constructor()
    constructor(isFullScreen: Boolean) {
        fullScreen = isFullScreen
    }

    protected open fun getSoftInputMode(): Int {
        return 0
    }

    protected open fun getWindowAnimationStyle(): Int? {
        return R.style.appThemeStyle
    }

    protected open fun getBackgroundColorRes(): Int? {
        return R.color.primaryColor
    }

    abstract fun createContentView(): View?

    protected open fun createEnterAnimation(): Animation? {
        return null
    }

    protected open fun createExitAnimation(): Animation? {
        return null
    }

    protected open fun applyWindowStyle() {
        try {
            // Either non-null assertion throws when there is no dialog or no window; the catch
            // logs the error and leaves the window unstyled.
            val window = dialog!!.window!!
            getWindowAnimationStyle()?.let { window.setWindowAnimations(it) }
            
            val layoutParams = window.attributes

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // MATCH_PARENT in both directions with zero dim makes the window cover the screen
            // without darkening what lies behind it.
            layoutParams.dimAmount = 0f

            getBackgroundColorRes()?.let { colorRes ->
                window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), colorRes)))
            }

            window.attributes = layoutParams

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected open fun applyWindowFlags() {
        val window = requireDialog().window!!
        WindowHelper.applySoftInputMode(window, getSoftInputMode())
        WindowHelper.applyFullScreen(window, fullScreen)
    }

    protected fun startEnterAnimation(view: View?) {
        if (enterAnimation == null || view == null) return

        if (!entering) {
            entering = true

            // Detaching the listener before cancelling keeps the cancelled animation's end
            // callback from firing, so an earlier exit cannot run its onEnd.
            cancelAnimations(view)

            enterAnimation!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    entering = false
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })

            view.startAnimation(enterAnimation)
        }
    }

    protected fun startExitAnimation(view: View?, onEnd: Runnable) {
        // With no exit animation or no view, onEnd runs at once, so dismissal is synchronous.
        if (exitAnimation == null || view == null) {
            onEnd.run()
            return
        }
        // While an exit is already running, later calls are ignored and their onEnd never runs.
        if (!exiting) {
            exiting = true

            cancelAnimations(view)

            exitAnimation!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    exiting = false

                    onEnd.run()
                    created = false
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })

            view.startAnimation(exitAnimation)
        }
    }

    protected fun cancelAnimations(view: View?) {
        view?.animation?.setAnimationListener(null)
        view?.animation?.cancel()
    }

    override fun dismiss() {
        startExitAnimation(contentView) {
            // The framework dismiss runs only after the exit animation has ended, and onDismissed
            // is notified after it.
            super@AnimatedDialogFragment.dismiss()
            onDismissed?.invoke()
        }
    }

    override fun dismissAllowingStateLoss() {
        startExitAnimation(contentView) {
            super.dismissAllowingStateLoss()
            onDismissed?.invoke()
        }
    }

    // -----------------------------------------------------------------------
    // Lifecycle
    // -----------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
        // setStyle takes effect only if it is called before the dialog is built, which onCreate
        // precedes; STYLE_NO_FRAME removes the default frame.
        setStyle(STYLE_NO_FRAME, R.style.dialogThemeStyle)
    }

    override fun onDestroy() {
        super.onDestroy()

        cancelAnimations(contentView)

        exiting = false
        entering = false
        created = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The window settings are applied on every start, once the dialog and its window exist.
        applyWindowStyle()
        applyWindowFlags()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackKeyListener()

        // When createContentView returns null, contentView and both animations stay null, so no
        // enter animation plays and dismiss closes at once.
        createContentView()?.let {
            contentView = it
            enterAnimation = createEnterAnimation()
            exitAnimation = createExitAnimation()
        }

        startEnterAnimation(contentView)

        onViewReady?.invoke()
    }

    fun isCreated() = created

    fun dismissDialog() {
        dismiss()
    }

    protected open fun setupBackKeyListener() {
        try {
            requireDialog().setOnKeyListener(object : DialogInterface.OnKeyListener {

                private var lastPressTime = 0L
                private val backPressIntervalMillis = 1000

                override fun onKey(
                    dialog: DialogInterface,
                    keyCode: Int,
                    event: KeyEvent
                ): Boolean {
                    // Back key events are consumed only while the dialog is cancelable; otherwise
                    // the method returns false and the event passes on.
                    if (isCancelable && keyCode == KeyEvent.KEYCODE_BACK) {
                        val currentPressTime = System.currentTimeMillis()
                        // This debounces back presses: a press at 5000 ms with lastPressTime 0
                        // dismisses, while the key-up at 5080 ms is only 80 ms later, under 1000,
                        // so it is consumed without a second dismiss.
                        if (currentPressTime - lastPressTime >= backPressIntervalMillis) {
                            dismissDialog()
                        }
                        lastPressTime = currentPressTime
                        return true
                    }
                    return false
                }
            })

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
