/*
 * Shows a consent dialog that cannot be cancelled. Its message holds two clickable links, to the
 * user agreement and the privacy policy, and its accept button registers a Direction(1) config
 * listener, tracks "c_umppop", dismisses the dialog and then calls dismissCallback. onCreateView
 * inflates the binding, and onViewCreated then wires the links and registers a receiver for
 * close-system-dialogs broadcasts. Those broadcasts set a debounced flag, which onStop reads to
 * report "umppop_home", while onResume reports "s_umppop" each time the dialog comes to the front.
 */
package app.auth_progress.ump

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.SpanUtils

import app.auth_progress.dialog.AnimatedDialogFragment
import app.module.databinding.ModuleAuthProgressDialogUmpBinding

import unnamed.ActivityProvider
import unnamed.AppHolder
import unnamed.AppLauncherManager
import unnamed.DelayOption
import unnamed.Direction
import unnamed.EventTracker
import unnamed.WebNavigator

import lifecycle.receivers.util.LifecycleBroadcastReceiver

import ysu.fe.resources.R

class UmpPopupDialog : AnimatedDialogFragment() {

    private lateinit var binding: ModuleAuthProgressDialogUmpBinding
    private lateinit var context: Context

    // 1s 内重复的 home 广播会被忽略
    private val debouncer = DelayOption(1000L)

    /**
     * Set by the first broadcast in each debounce window, then read and cleared in onStop, so one
     * home press gives one "umppop_home" event.
     */
    private var homeKeyPressed = false
    var dismissCallback: (() -> Unit)? = null

    /**
     * 监听【home】键点击
     */
    private fun registerHomeReceiver() {
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the home key is pressed, among other
        // cases, and attachToFragment ties this receiver to this fragment.
        LifecycleBroadcastReceiver()
            .configureFilter { intentFilter ->
                intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            }
            .setCallback { context, intent ->
                onHomeKeyBroadcast(context, intent)
            }
            .attachToFragment(fragment = this)
    }

    private fun onHomeKeyBroadcast(context: Context, intent: Intent) {
        if (debouncer.allow()) {
            homeKeyPressed = true
        } else {
            AppHolder.log("home 键广播") {
                it.append("1s内重复触发，忽略此次广播，action:${intent.action}")
            }
        }
    }

    private fun setupMessageLinks() {
        binding.apply {
            val userAgreement = getString(R.string.user_agreement)
            val privacyPolicy = getString(R.string.privacy_policy)
            val messageFormat = getString(R.string.ump_message)

            // Both placeholders become "-" and the text is split on it, so "Read %1$s and %2$s."
            // gives ["Read ", " and ", "."]. Indexes 0 to 2 are read below, so the split must give
            // at least three pieces.
            val splitMessage = messageFormat
                .replace("%1\$s", "-")
                .replace("%2\$s", "-")
                .split("-")

            // Each click span is set right after its link name is appended, so only that name is
            // clickable and opens its URL through WebNavigator.
            SpanUtils.with(tvMsg)
                .append(splitMessage[0])
                .append(userAgreement)
                .setClickSpan(Color.parseColor("#407BFB"), true) {
                    WebNavigator.open(context, ActivityProvider.Keys.links().userAgreementUrl())
                }
                .append(splitMessage[1])
                .append(privacyPolicy)
                .setClickSpan(Color.parseColor("#407BFB"), true) {
                    WebNavigator.open(context, ActivityProvider.Keys.links().privacyPolicyUrl())
                }
                .append(splitMessage[2])
                .create()

            // The dialog is dismissed before dismissCallback runs, so the callback runs after the
            // dismiss request has been made.
            acceptFtv.setOnClickListener {
                AppLauncherManager.addConfigListener(Direction(1))
                EventTracker.track(ActivityProvider.Keys.tracker(), "c_umppop")
                dismiss()
                dismissCallback?.invoke()
            }
        }
    }

    /**
     * Returns null because the view comes from the binding that onCreateView inflates.
     */
    override fun createContentView(): View? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ModuleAuthProgressDialogUmpBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        EventTracker.track(ActivityProvider.Keys.tracker(), "s_umppop")
    }

    /**
     * The home press is reported here, once the dialog has stopped, and the flag is cleared so a
     * later stop does not report it again.
     */
    override fun onStop() {
        super.onStop()
        if (homeKeyPressed) {
            homeKeyPressed = false
            EventTracker.track(ActivityProvider.Keys.tracker(), "umppop_home")
        }
    }

    /**
     * Order matters here. The binding already exists from onCreateView, and the context is stored
     * before the click handlers that use it are built. Setting isCancelable to false stops back
     * presses and outside taps from closing the dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        context = requireContext()
        setupMessageLinks()
        registerHomeReceiver()
    }

}
