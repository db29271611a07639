/*
 * Drives a guide screen that asks the user to set the default home, sending both the continue
 * button and a retry dialog into one navigation step and logging each user action as a named
 * event. onViewCreated creates the DefaultHomeObserver first, then wires the button, the
 * observer's result and a home-key receiver, and starts the button animation. Two flags link the
 * steps: the static openedSettings, set by the dialog's positive button, and the stored
 * track-default-home-dialog flag, which onResume reads to show the dialog once.
 */
package app.auth_progress.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.SpanUtils

import app.auth_progress.activity.DefaultHomeSettingsGuideActivity
import app.auth_progress.dialog.AuthProgressDialog
import app.module.databinding.ModuleAuthProgressFragmentAuthGuideBinding

import org.libpag.PAGFile

import unnamed.AdConfig3
import unnamed.AdStateManager
import unnamed.AdjustTracker2
import unnamed.AppDateSettings
import unnamed.ConfigHolder
import unnamed.DefaultHomeObserver
import unnamed.DelayOption
import unnamed.HomeKeyReceiver
import unnamed.LaunchChecker
import unnamed.NotificationChecker
import unnamed.ProcessTypes
import unnamed.SpannableJoiner
import unnamed.StringIds
import unnamed.AuthPrefs

class AuthGuideFragment : Fragment() {

    /**
     * Assigned in onCreateView and still read in onDestroy, so no member may touch it before the
     * view is inflated.
     */
    lateinit var viewBinding: ModuleAuthProgressFragmentAuthGuideBinding
    /**
     * Must be assigned before bindContinueButton and observeLaunchResults run, as both reach it
     * through lateinit access.
     */
    lateinit var launchUtil: DefaultHomeObserver
    companion object {
        /**
         * Kept in the companion, so every instance shares it and it outlives any one fragment;
         * nothing in this class sets it back to false.
         */
        private var openedSettings = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding =
            ModuleAuthProgressFragmentAuthGuideBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        // Stops the animation before the base teardown, while the binding still points at the
        // inflated view.
        stopGuideAnimation()
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the dialog is shown, so one stored true brings up at most one
        // dialog on resume.
        if (AppDateSettings.isTrackDefaultHomeDialog() && !LaunchChecker.isDefaultHomeSet()) {
            AppDateSettings.setTrackDefaultHomeDialog(false)
            AdConfig3.keys.eventKey().track(
                "no_system_hspermi", 1, permissionTypeOf()
            )
            showPermissionDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created first because the observer, the click handler and navigation below all read
        // launchUtil.
        launchUtil = DefaultHomeObserver(this)

        // 事件
        AdConfig3.keys.eventKey().track("s_hspermi")
        AuthPrefs.isTriggerDefaultHomeGuard = true

        // 回调
        bindContinueButton()
        observeLaunchResults()
        registerHomeListener()

        // 效果设置
        playGuideAnimation()
        setupPermissionDescription(
        )
    }

    private fun playGuideAnimation() {
        val pagFile = PAGFile.Load(
            requireContext().assets, "pag/btn_auth_guide.pag"
        )
        viewBinding.pagBtnBg.apply {
            setComposition(pagFile)
            setRepeatCount(0)
            setScaleMode(3)
            play()
        }
    }

    fun stopGuideAnimation() {
        viewBinding.pagBtnBg.stop()
    }

    private fun bindContinueButton() {
        val clickListener = View.OnClickListener {
            if (it == viewBinding.btnContinue) {
                AdStateManager.instance().setProcessType(ProcessTypes.ProcessType.AUTH_PROCESS)
                AdConfig3.keys.eventKey().track("c_hspermi_continue")
                AdjustTracker2.instance.trackPermissionClick()

                AuthPrefs.isWelcomed = true
                // 只有模式1才先去检查 其他依然走老流程
                if (ConfigHolder.instance.config().mode() == 1) {
                    val hasNotification = NotificationChecker.instance.isNotificationEnabled(requireActivity())
                    if (!hasNotification) {
                        navigateWithSource("continue_btn")
                    }else {
                        AdConfig3.keys.eventKey().track(
                            "s_system_hspermi", 1,
                            permissionTypeOf()
                        )
                    }
                    // Written in both branches: false after navigating, true when navigation was
                    // skipped.
                    AppDateSettings.setTrackDefaultHomeDialog(hasNotification)

                }else {
                    navigateWithSource("continue_btn")
                }
            }
        }

        viewBinding.btnContinue.setOnClickListener(clickListener)
    }

    private fun setupPermissionDescription() {
        viewBinding.tvPrmDesc.text = SpannableJoiner.join(
            requireActivity(),
            SpanUtils.with(viewBinding.tvPrmDesc)
                .append(requireActivity().getString(StringIds.instance.firstTextRes()))
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .create(),
            SpanUtils.with(viewBinding.tvPrmDesc)
                .append(requireActivity().getString(StringIds.instance.secondTextRes()))
                .setForegroundColor(Color.parseColor("#FFFDFF6C"))
                .create()
        )
    }

    private fun registerHomeListener() {
        HomeKeyReceiver.buildFragmentReceiver(this, object : HomeKeyReceiver.HomeKeyCallback {
            override fun onHomeKeyEvent(reason: Int) {
                // Only reason 1 is logged, and the second event goes out only while the track flag
                // is still set, that is, before onResume has consumed it.
                if (reason == 1) {
                    AdConfig3.keys.eventKey().track("c_hspermi_home")
                    if (AppDateSettings.isTrackDefaultHomeDialog()) {
                        AdConfig3.keys.eventKey().track(
                            "home_system_hspermi", 1,
                            permissionTypeOf()
                        )
                    }
                }
            }
        },
            DelayOption(1000L),
        )
    }

    /**
     * Returns 2 on API 29 (Android 10) and above and 1 below, so API 28 gives 1; it is the extra
     * value on several tracked events.
     */
    fun permissionTypeOf(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            2 // Android 10+
        } else {
            1
        }
    }

    fun observeLaunchResults() {
        // Tied to viewLifecycleOwner, so this must be called from onViewCreated or later; false
        // results do nothing.
        launchUtil.result.observe(viewLifecycleOwner) { granted ->
            if (granted) {
                // A true result before openedSettings is set logs a failure and offers the dialog;
                // once the dialog's positive button has set it, a true result clears the process
                // type, opens settings and finishes the activity.
                if (openedSettings) {
                    AdStateManager.instance().clearProcess()
                    openAppSettings()
                    close()
                    AdConfig3.keys.eventKey().track("tips_fail")
                } else {
                    AdConfig3.keys.eventKey().track(
                        "fail_hspermi_set", permissionTypeOf()
                    )
                    showPermissionDialog()
                }
            }
        }
        // Finishes the hosting activity first, then asks the router to exit.
        launchUtil.callback = {
            requireActivity().finish()
            AdConfig3.keys.router().exit()
        }
    }

    fun showPermissionDialog() {
        // childFragmentManager needs an attached fragment, so calls made after detach are dropped.
        if (!isAdded) return

        val dialog = AuthProgressDialog().apply {
            setNegativeClickListener {
                AdConfig3.keys.eventKey().track("tips_close")
                openAppSettings()
                close()
            }
            // Restores the process type cleared below, marks openedSettings and retries
            // navigation, so the next true result ends the flow.
            setPositiveClickListener {
                AdStateManager.instance().setProcessType(ProcessTypes.ProcessType.AUTH_PROCESS)
                AdConfig3.keys.eventKey().track("tips_set")
                AppDateSettings.setDefaultHomeSettingType(1)
                openedSettings = true
                navigateWithSource("default_home_not_arrow_dialog_btn ")
            }
        }

        // The process type stays cleared while the dialog is up; only the positive button sets it
        // again.
        AdStateManager.instance().clearProcess()
        dialog.show(childFragmentManager, null)
        AdConfig3.keys.eventKey().track("tips_show")
    }

    private fun close() {
        requireActivity().finish()
    }

    fun openAppSettings() {
        AdConfig3.keys.resultHelper()
            .startForResult(requireActivity(), 2, Intent())
    }

    fun navigateWithSource(source: String) {
        // Both the continue button and the dialog's positive button come here, differing only in
        // the source string.
        launchUtil.start(requireContext(), source)
        DefaultHomeSettingsGuideActivity.startIfNeeded(requireContext(), false)
    }

}
