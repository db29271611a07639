/*
 * Shows the list of alarms and makes enabling or adding an alarm wait for notification permission.
 * onCreateView only inflates the views; the list, the alarm observer and the click listeners are
 * set up on the lazy base fragment's first resume. When permission is missing,
 * checkNotificationConsent stores the pending alarm or add tap and shows a consent dialog. The
 * permission result then calls refreshNotificationTip, which finishes the pending work once
 * permission is granted. A repeated permanent denial opens system settings and sets needsRefresh,
 * so onResumeLazy checks again on return.
 */
package app.address.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.belsaren.lib_fragments.fms.BaseLazyFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import app.address.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.entity.AlarmEntity
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.FragmentAlarmClockBinding
import app.ui.activity.AlarmSettingActivity
import app.ui.activity.AlarmTypeActivity
import app.ui.dialog.MenuDialog
import app.ui.dialog.NotificationGrantDialog
import unnamed.AlarmAdapter
import unnamed.AlarmPermissionRequester
import unnamed.AlarmScheduler
import unnamed.AlarmSettingViewModel
import unnamed.AlarmType
import unnamed.Analytics
import unnamed.AppPreferences2
import unnamed.AuthPrefs
import unnamed.DialogUtils
import unnamed.FeatureFlags
import unnamed.MainViewModel
import unnamed.NotificationPermissionHelper
import unnamed.NotificationPermissionHelper2
import unnamed.StringIds
import unnamed.getStringRes
import unnamed.hide
import unnamed.setDebouncedClickListener
import unnamed.show

class AlarmClockFragment : BaseLazyFragment() {

    /**
     * Built lazily and shared by the RecyclerView setup, the flow collector and the click
     * handlers, which all index into its items.
     */
    val adapter by lazy { createAdapter() }
    private val viewModel: AlarmSettingViewModel by viewModels()

    /**
     * Lazy because requireActivity throws before the fragment is attached. The model comes from
     * the activity's store, so fragments of the same activity share it.
     */
    private val sharedViewModel: MainViewModel by lazy {
        createSharedViewModel()
    }
    /**
     * Set on an add tap before the permission check and cleared only by openAddAlarm. While it is
     * true, a refresh with permission granted opens the add screen.
     */
    private var pendingAddClick = false
    /**
     * Holds a copy of an alarm whose switch was turned on without permission. It stays null for
     * add taps.
     */
    private var pendingAlarm: AlarmEntity? = null
    /**
     * Assigned in onCreateView. Any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAlarmClockBinding

    // 标记需要在下一次resume检查通知权限状态
    private var needsRefresh = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlarmClockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each time the view is created, the current permission state is copied into both the
        // morning and night flags.
        val isGranted = NotificationPermissionHelper2.isNotificationPermissionGranted()
        AuthPrefs.isAlarmMorningEnabled = isGranted
        AuthPrefs.isAlarmNightEnabled = isGranted

        // The callback reschedules every alarm through onPermissionDismissed.
        AlarmPermissionRequester().request(lifecycleScope) {
            onPermissionDismissed()
        }
    }

    /**
     * Work that needs the binding and adapter runs once here, not at view creation.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        initList()
        observeAlarms()
        bindClickListeners()
        setupExtras()
    }

    override fun onResumeLazy() {
        super.onResumeLazy()

        // 从系统设置页面返回时，在此重新检查权限状态，以更新UI。
        if (needsRefresh) {
            refreshNotificationTip()
            // Reset so that later resumes do not check again unless the settings path sets it
            // again.
            needsRefresh = false
        }
    }

    /**
     * The guard avoids touching the binding when the fragment is not attached. With permission,
     * the tip is hidden and pending work resumes. Without it, the tip is restyled and shown.
     */
    fun refreshNotificationTip() {
        if (!isAdded || isDetached) return

        val isGranted = NotificationPermissionHelper2.isNotificationPermissionGranted()

        if (isGranted) {
            binding.ivNotificationTip.hide()
            binding.tvNotificationTip.hide()

            // 如果用户刚从设置页返回，且之前有待处理的闹钟（即需要开启它），则继续开启
            pendingAlarm?.let {
                // This is the copy stored by checkNotificationConsent. It is persisted and
                // scheduled here, and the list picks up the change through alarmFlow.
                it.enabled = true
                viewModel.updateAlarm(it)
                AlarmScheduler.scheduleAlarm(requireContext(), it)
                // Cleared so that a later refresh cannot schedule the same alarm again.
                pendingAlarm = null
            }

            // 如果用户刚从设置页返回，且之前有待处理的"添加闹钟"点击，则继续执行添加操作
            if (pendingAddClick) {
                // openAddAlarm clears pendingAddClick, so one tap opens the add screen at most
                // once from here.
                openAddAlarm()
            }

        } else {
            styleNotificationTip(binding.tvNotificationTip)
            binding.ivNotificationTip.show()
            binding.tvNotificationTip.show()
        }
    }

    private fun createAdapter() = AlarmAdapter()

    private fun observeAlarms() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while the view is at least STARTED and restarts after each
                // stop. Identical consecutive lists are dropped. Enabled alarms sort first, then
                // the newest creatorTime. For example, disabled@300, enabled@100 and enabled@200
                // become enabled@200, enabled@100, disabled@300.
                viewModel.alarmFlow().distinctUntilChanged()
                    .collect { list ->
                        val sortedList = list.sortedWith(
                            compareByDescending<AlarmEntity> { it.enabled }
                                .thenByDescending { it.creatorTime }
                        )
                        adapter.submitList(sortedList)
                    }
            }
        }
    }

    private fun bindClickListeners() {
        // The flag is set before the check, so a grant that arrives after the dialog can still
        // finish the add.
        binding.ivAdd.setDebouncedClickListener { view ->
            pendingAddClick = true
            Analytics.logEvent("click_add_alarm_btn")

            // A null alarm with position -1 means a refused dialog has no row to reset. A true
            // result means the dialog is waiting.
            if (!checkNotificationConsent(null, -1)) {
                openAddAlarm()
            }
        }

        binding.ivMenuMore.setDebouncedClickListener {
            // The chosen menu item id goes to the activity-scoped view model.
            MenuDialog.show(requireContext(), binding.ivMenuMore) { itemId ->
                sharedViewModel.handleMenuItem(itemId)
            }
        }
    }

    private fun initList() {
        // The menu button is only ever shown here. When the flag is off, its visibility is left as
        // it is.
        if (FeatureFlags.shouldShowMenuMore()) {
            binding.ivMenuMore.show()
        }

        // Both values use 1 for granted or shown and 2 otherwise.
        Analytics.logEvent(
            "view_alarm_page",
            if (NotificationPermissionHelper.isNotificationPermissionGranted) 1 else 2,
            if (FeatureFlags.shouldShowMenuMore()) 1 else 2,
        )

        // Clears any stale pending alarm before the first refresh, so that refresh cannot enable
        // an alarm.
        pendingAlarm = null

        refreshNotificationTip()

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        recyclerView.setAnimation(null)

        // position indexes adapter.items, and the cast expects every item to be an AlarmEntity.
        adapter.addOnItemChildClickListener(R.id.alarmCard) { _, _, position ->
            val item = adapter.items[position] as AlarmEntity
            Analytics.logEvent("c_weather_card", getPeriodCode(item.type))

            // 跳转编辑页面
            startActivity(Intent(requireContext(), AlarmSettingActivity::class.java).apply {
                // The edit screen receives the alarm's id under "alarm_id".
                this.putExtra("alarm_id", item.id)
            })
        }

        adapter.onSwitchChanged = { position, isChecked ->
            val alarm = adapter.items[position] as AlarmEntity
            if (isChecked) {
                // 点击开启时，先领取通知权限，闹钟的开启由onResume权限回调处理
                Analytics.logEvent("c_switch_on", getPeriodCode(alarm.type))
                // Passing a copy means the alarm held during the dialog is not the list item
                // itself.
                if (!checkNotificationConsent(alarm.copy(), position)) {
                    // 权限已授予
                    if (alarm.days.isEmpty()) {
                        // An alarm with no selected days is not enabled. notifyItemChanged rebinds
                        // the row so the switch shows the stored state again.
                        val message =
                            getStringRes(StringIds.emptyDaysHint)
                        DialogUtils.showMessage(
                            message, requireContext()
                        )
                        adapter.notifyItemChanged(position)
                    } else {
                        alarm.enabled = true
                        // The alarm is scheduled before the enabled state is persisted.
                        AlarmScheduler.scheduleAlarm(requireContext(), alarm)
                        viewModel.updateAlarm(alarm)
                    }
                }
            } else {
                Analytics.logEvent("c_switch_off", getPeriodCode(alarm.type))
                // The system alarm is cancelled before the disabled state is persisted.
                AlarmScheduler.cancelAlarm(requireContext(), alarm)
                alarm.enabled = false
                viewModel.updateAlarm(alarm)
            }
        }
    }

    /**
     * 检查通知权限，如果未授予则弹窗引导。
     * @return true 如果需要弹窗并等待用户操作，否则 false。
     */
    fun checkNotificationConsent(alarm: AlarmEntity?, position: Int): Boolean {
        // This returns true whenever permission is missing, even when there is no context and no
        // dialog is shown.
        if (!NotificationPermissionHelper2.isNotificationPermissionGranted()) {
            pendingAlarm = alarm
            context?.let { ctx ->
                NotificationGrantDialog.show(ctx) { isConfirmed ->
                    if (isConfirmed) {
                        requestNotificationPermission() // 用户同意，请求通知权限
                    } else {
                        // 用户拒绝，如果这是开启操作，需要重置UI状态
                        alarm?.let {
                            // Only switch taps pass an alarm, so only they rebind the row to undo
                            // the switch and drop the pending copy.
                            adapter.notifyItemChanged(position)
                            pendingAlarm = null
                        }
                    }
                }
            }
            return true // 表示需要等待用户操作
        }
        return false // 表示权限已授予，可以继续
    }

    // --- 权限请求逻辑分离 ---

    /**
     * 发起通知权限请求，结果在回调中处理。
     */
    fun requestNotificationPermission() {
        // The grant callback does nothing, each result refreshes the tip, and a permanent denial
        // goes to onPermissionRationale.
        NotificationPermissionHelper.requestNotificationPermission(
            onGranted = { granted, allGranted -> this.onPermissionResultIgnored(granted, allGranted) },
            onResult = { granted, allGranted -> this.onPermissionResultRefresh(granted, allGranted) },
            onForeverDenied = { this.onPermissionRationale() }
        )
    }

    private fun onPermissionResultIgnored(granted: Boolean, allGranted: Boolean) {
        // 故意留空
    }

    private fun onPermissionResultRefresh(granted: Boolean, allGranted: Boolean) {
        // 重新检查权限并刷新提示
        refreshNotificationTip()
    }

    private fun onPermissionRationale() {
        // requireContext and the settings launch need an attached fragment whose state is not yet
        // saved.
        if (!isAdded || isDetached || isStateSaved)
            return

        // The count is kept in preferences. At count 0 it is stored as 1 and nothing happens. At
        // count 1 it is stored as 2 and settings opens.
        val rationaleShowCount = AppPreferences2.getRationaleShownCount()
        val isFirstTimeDeniedClick = rationaleShowCount == 0

        AppPreferences2.setRationaleShownCount(rationaleShowCount + 1) // 更新计数器

        if (isFirstTimeDeniedClick) {
            // 第一次拒绝：这是“疑问拒绝”，直接忽略，不弹任何东西。
        } else {
            // 第二次及以上拒绝：这是“真实拒绝”，引导去设置。
            needsRefresh = true
            // needsRefresh is set before leaving, so the return to this screen triggers a refresh.
            NotificationPermissionHelper2.openNotificationSettings(requireContext())
        }
    }

    /**
     * MORNING maps to 1, EVENING to 2, and every other type to 3. These are the analytics codes.
     */
    fun getPeriodCode(type: AlarmType): Int {
        return when (type) {
            AlarmType.MORNING -> 1
            AlarmType.EVENING -> 2
            else -> 3
        }
    }

    /**
     * Empty; it is called at the end of onFirstResume.
     */
    private fun setupExtras() {}

    private fun createSharedViewModel(): MainViewModel {
        val activity = requireActivity()
        return ViewModelLazy(
            viewModelClass = MainViewModel::class,
            storeProducer = { activity.viewModelStore },
            factoryProducer = { activity.defaultViewModelProviderFactory },
            extrasProducer = { activity.defaultViewModelCreationExtras }
        ).value
    }

    /**
     * Reschedules every stored alarm once the requester reports that it was dismissed.
     */
    private fun onPermissionDismissed() {
        AlarmScheduler.rescheduleAll(requireContext())
    }

    fun openAddAlarm() {
        // Cleared before the screen starts, so later permission refreshes do not reopen it.
        pendingAddClick = false
        startActivity(Intent(requireContext(), AlarmTypeActivity::class.java))
    }

    fun styleNotificationTip(textView: AppCompatTextView) {
        // The guard avoids resolving strings on a detached fragment.
        if (!isAdded || isDetached || isStateSaved) return

        val fullText =
            getStringRes(StringIds.notificationTipText)
        val clickableText =
            getStringRes(StringIds.notificationTipLinkId)

        val spannable = SpannableString(fullText)
        // If the link text is absent from the full text, indexOf returns -1 and setSpan throws an
        // IndexOutOfBoundsException. For example, "Enable notifications here" with the link "here"
        // gives start 21 and end 25.
        val startIndex = fullText.indexOf(clickableText)
        val endIndex = startIndex + clickableText.length
        val linkColor = Color.parseColor("#EB5E17")

        // 只为可点击部分设置样式，灰色文本部分使用默认样式
        spannable.setSpan(
            ForegroundColorSpan(linkColor),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A tap on the link requests permission directly, without the consent dialog.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 请求通知权限
                requestNotificationPermission()
            }

            // The color and underline are forced into the draw state too, so the link keeps the
            // orange style the other two spans give it.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = linkColor
                ds.isUnderlineText = true
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = spannable
        // LinkMovementMethod is needed for the ClickableSpan to receive taps. The transparent
        // highlight hides the tap highlight.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }
}
