/*
 * Hosts the home screen: a ViewPager2 of tab fragments driven by a bottom navigation grid whose
 * items mirror those fragments. Every tab change goes through handleNavClick, which can first show
 * an interstitial, and then through selectTab, which moves the pager and keeps the checked flags
 * in step with currentTab. Weather bus events and menu actions from the shared activity ViewModel
 * feed the same path. Setup waits for onFirstResume, where the pager adapter must be built before
 * the navigation and pager are wired.
 */
package app.address.ui.fragments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreFragmentHomeMainBinding
import app.ui.activity.SettingsActivity

import com.belsaren.lib_fragments.fms.BaseLazyFragment

import unnamed.AdLoadConfig
import unnamed.AdManager
import unnamed.AdManager2
import unnamed.AlarmAdapterBase
import unnamed.Analytics
import unnamed.AppPreferences2
import unnamed.DefaultLauncherHelper
import unnamed.FeatureFlags
import unnamed.HomeKeyReceiver
import unnamed.HomePermissionManager
import unnamed.HomeViewModel
import unnamed.LocationManager2
import unnamed.Logger2
import unnamed.MainViewModel
import unnamed.NavigateAdapter
import unnamed.NavigateEntity
import unnamed.OnboardingFlags
import unnamed.StringIds
import unnamed.StringResolver
import unnamed.WeatherEventBus
import unnamed.hide
import unnamed.show

/**
 * 首页主Fragment
 * 包含底部导航和ViewPager，管理多Tab页面切换
 */
class HomeFragment : BaseLazyFragment() {

    // ==================== Intent Extra Key Constants ====================
    companion object {
        /** 是否从心跳唤醒进入 */
        private const val KEY_IS_FIRST_FROM_HEART = "KEY_IS_FIRST_FROM_HEART"
    }

    // ==================== View Binding ====================
    /** 布局绑定 */
    private lateinit var mBinding: CoreFragmentHomeMainBinding

    // ==================== Delegates ====================
    /** 主ViewModel委托 */
    val mainViewModel by viewModels<HomeViewModel>()

    /** 权限管理器 */
    private val permissionHelper by lazy { LocationManager2() }

    /** 共享ViewModel */
    private val sharedViewModel by lazy { requireActivity().viewModels<MainViewModel>().value }

    /** 节流工具 */
    private val throttle by lazy { AdLoadConfig(500L) }

    /** 导航适配器 */
    val navigationAdapter by lazy { NavigateAdapter() }

    /** 当前选中Tab索引 */
    private var currentTab = 0

    /** Fragment列表 */
    val fragments by lazy { mainViewModel.fragmentList() }

    /** ViewPager2适配器 */
    private lateinit var mFragmentStateAdapter: FragmentStateAdapter

    /** 权限处理状态 */
    private var permissionHandled = false

    /** 是否从心跳进入 */
    val isFromHeart: Boolean by lazy {
        // Read lazily from the host activity's intent, defaulting to false, and cached after the
        // first read.
        requireActivity().intent.getBooleanExtra(KEY_IS_FIRST_FROM_HEART, false)
    }

    // ==================== Initialization ====================

    /**
     * 初始化Helper对象
     */
    fun initHelpers() {
        // 加载页面切换广告
        AdManager.loadPageSwitchAd()
    }

    /**
     * 观察事件
     */
    private fun observeEvents() {
        initHelpers()

        // 监听天气事件
        WeatherEventBus.observeWeather(this) { event ->
            if (!isAdded) return@observeWeather

            // Only types "1", "2", "5" and "6" are handled; any other type is ignored.
            when (event.type) {
                // 切换到天气Tab
                "1" -> handleNavClick(mainViewModel.weatherTabIndex(), navigationAdapter, event.showAd)

                // 切换到雷达Tab
                "2" -> handleNavClick(mainViewModel.radarTabIndex(), navigationAdapter, event.showAd)

                // 选中风暴并切换到飓风Tab
                "5" -> {
                    // The storm is passed to the hurricane page before switching; if that slot is
                    // not a HurricaneMapFragment, the safe cast skips selectStorm but the switch
                    // still happens.
                    val index = mainViewModel.hurricaneTabIndex()
                    (fragments[index] as? HurricaneMapFragment)
                        ?.selectStorm(event.bashId, event.govId)
                    handleNavClick(index, navigationAdapter, event.showAd)
                }

                // 刷新风暴数量
                "6" -> {
                    // The storm tab is found by comparing each item name to the resolved storm tab
                    // string; if none matches, position is -1, getOrNull returns null, and nothing
                    // is updated.
                    val position = navigationAdapter.items.indexOfFirst {
                        it.name == StringResolver.resolve(StringIds.stormTabName())
                    }
                    (navigationAdapter.items.getOrNull(position) as? NavigateEntity)?.apply {
                        stormCount = event.stormCount
                        navigationAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // 观察菜单动作
        sharedViewModel.menuAction().observe(viewLifecycleOwner) { index ->
            if (index == -1) return@observe
            // -1 means no pending action; the non-null assertion throws if the LiveData emits
            // null.
            handleMenuAction(index!!)
        }
    }

    // ==================== Navigation Setup ====================

    /**
     * 更新导航可见性
     */
    private fun updateNavigationVisibility() {
        throttle.reset()

        // When navigation is hidden, setupViewPager below also starts on the safety tab instead of
        // tab 0.
        if (!FeatureFlags.isNavigationHidden()) {
            mBinding.rvNavigate.show()
            mBinding.lineView.show()
        } else {
            mBinding.rvNavigate.hide()
            mBinding.lineView.hide()
        }

        // 设置导航列表
        setupNavigationList()
        // 设置ViewPager
        setupViewPager()
    }

    /**
     * 设置底部导航列表
     */
    fun setupNavigationList() {
        mBinding.rvNavigate.also {
            // One grid column per fragment, so the items sit in a single row when their count
            // equals the fragment count.
            it.layoutManager = GridLayoutManager(requireContext(), fragments.size)
            it.adapter = navigationAdapter
            // User taps always request an ad and count as clicks, unlike event- and menu-driven
            // switches.
            navigationAdapter.setOnItemClickListener { adapter, _, position ->
                handleNavClick(position, adapter, true, true)
            }
        }
        navigationAdapter.submitList(mainViewModel.navigateItems())
    }

    /**
     * 空实现
     */
    private fun setupEmpty() {
    }

    /**
     * 设置ViewPager
     */
    fun setupViewPager() {
        mBinding.vpContainer.also {
            // Keeps up to three pages on each side of the current one alive.
            it.offscreenPageLimit = 3
            it.adapter = mFragmentStateAdapter
        }
        // Swiping is off, so pages change only through setCurrentItem calls in this class.
        mBinding.vpContainer.isUserInputEnabled = false
        // currentTab must match the page shown, because handleNavClick skips a switch to
        // currentTab and selectTab unchecks the item at currentTab.
        currentTab = if (FeatureFlags.isNavigationHidden()) {
            mainViewModel.safetyTabIndex()
        } else {
            0
        }
        mBinding.vpContainer.setCurrentItem(currentTab, false)
    }

    // ==================== Permission Handling ====================

    /**
     * 设置权限检查（监听Home键）
     */
    private fun setupPermissionCheck() {
        // Only logs analytics; action 1 can log up to three events, depending on the permission
        // manager state and permissionHandled.
        HomeKeyReceiver.buildFragmentReceiver(
            this,
            object : HomeKeyReceiver.HomeKeyCallback {
                override fun onHomeKeyEvent(action: Int) {
                    if (action == 1) {
                        if (HomePermissionManager.dialogShowing) {
                            Analytics.logEvent("home_hspermi_nofirst")
                        }
                        if (HomePermissionManager.defaultHomeGranted) {
                            Analytics.logEvent(
                                "home_system_hspermi",
                                2,
                                if (Build.VERSION.SDK_INT >= 29)
                                    2
                                else
                                    1
                            )
                        }
                        if (permissionHandled) {
                            Analytics.logEvent("home_fullscreen_pop")
                        }
                    }
                }
            },
            AdLoadConfig()
        )
    }

    // ==================== Fragment Lifecycle ====================

    override fun onFirstResume() {
        super.onFirstResume()

        // 从心跳进入时通知ViewModel
        if (isFromHeart) {
            // Runs before the adapter and navigation are built.
            mainViewModel.onLaunchFromHeart()
        }

        // 初始化ViewPager适配器
        mFragmentStateAdapter = object : FragmentStateAdapter(this) {
            // Returns the fragment instances held in the lazy fragments list rather than creating
            // new ones.
            override fun createFragment(position: Int) = fragments[position]
            override fun getItemCount() = fragments.size
        }

        // 更新导航可见性
        updateNavigationVisibility()
        // 观察事件
        observeEvents()
        // 空实现
        setupEmpty()
        // 设置权限检查
        setupPermissionCheck()
        // 请求首屏权限
        HomePermissionManager.requestHomePermission(requireActivity())
    }

    override fun onResumeLazy() {
        super.onResumeLazy()

        // 触发Home系统权限弹窗处理流程
        if (OnboardingFlags.isTriggerHomeLaunchDialogProcess &&
            !DefaultLauncherHelper.state().isDefault()) {
            // Clearing the flag limits the event to once each time the flag is set and the app is
            // not the default launcher.
            OnboardingFlags.isTriggerHomeLaunchDialogProcess = false
            Analytics.logEvent(
                "no_system_hspermi",
                2,
                if (Build.VERSION.SDK_INT < 29)
                    1
                else
                    2
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 计数加一，最多累加到2
        val previousCount = AppPreferences2.getOpenCount()
        // The stored count goes 0 to 1 and 1 to 2, then stays at 2 on later opens.
        if (previousCount <= 1) {
            AppPreferences2.setOpenCount(previousCount + 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every later view step reads mBinding, so it must be inflated here first.
        mBinding = CoreFragmentHomeMainBinding.inflate(inflater, container, false)

        // 初始化权限管理器
        permissionHelper.register(this) { }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 将ViewPager高度固定为测量高度
        mBinding.vpContainer.post {
            val height = mBinding.vpContainer.measuredHeight
            mBinding.vpContainer.layoutParams = mBinding.vpContainer.layoutParams.apply {
                this.height = height
            }
        }
    }

    // ==================== Navigation Handling ====================

    /**
     * 选择Tab（不显示广告）
     * @param adapter 导航适配器
     * @param index 目标Tab索引
     * @param isClick 是否由点击触发
     */
    fun selectTab(
        adapter: AlarmAdapterBase,
        index: Int,
        isClick: Boolean
    ) {
        // Guards the ad callback path, which can complete after the fragment has left its
        // activity.
        if (!isAdded || isDetached) return

        if (isClick) {
            // tabNames() must have an entry for every navigation index, or this throws.
            Analytics.logEvent("bottom_tab_switch", mainViewModel.tabNames()[index])
        }

        mBinding.vpContainer.setCurrentItem(index)

        // 更新当前项选中状态
        (adapter.items[index] as NavigateEntity).isChecked = true
        adapter.notifyItemChanged(index)

        // 更新之前选中状态
        if (currentTab != index) {
            (adapter.items[currentTab] as NavigateEntity).isChecked = false
            adapter.notifyItemChanged(currentTab)
        }

        currentTab = index
    }

    /**
     * 处理导航点击（带广告展示）
     * @param index 目标Tab索引
     * @param adapter 导航适配器
     * @param showAd 是否显示广告
     * @param isClick 是否由点击触发
     */
    fun handleNavClick(
        index: Int,
        adapter: AlarmAdapterBase,
        showAd: Boolean = false,
        isClick: Boolean = false
    ) {
        // 如果点击的是当前Tab，不做处理
        if (index == currentTab) return

        // 防止数据未初始化
        if (adapter.items.isEmpty()) {
            // Logs the size and drops the switch while navigation items have not yet been
            // submitted.
            Logger2.logTest("onItemClick ${adapter.items.size}")
            return
        }

        // 特殊处理：首页气象Tab点击记录
        if (isClick && index == mainViewModel.weatherTabIndex()) {
            Analytics.logEvent("s_weather", 9)
        }

        // 特殊Tab偏移索引
        val innerIndex = if (index == mainViewModel.safetyTabIndex()) {
            index + 1
        } else {
            index
        }

        // 显示广告或直接切换
        if (showAd) {
            // The tab changes only in onSuccess; onDismiss does nothing, so the switch depends on
            // that callback.
            AdManager2.loadInterstitial()
            AdManager2.showInterstitial(
                onDismiss = { },
                onSuccess = { selectTab(adapter, index, isClick) },
                adType = innerIndex + 13
            )
        } else {
            selectTab(adapter, index, isClick)
        }
    }

    /**
     * 处理菜单动作
     * @param id 动作ID
     */
    fun handleMenuAction(id: Int) {
        // Menu switches pass no ad and no click, so they log no bottom_tab_switch event. Id 3 only
        // clears the action, and ids outside 0 to 5 are not cleared.
        when (id) {
            // 切换首页
            0 -> {
                handleNavClick(mainViewModel.weatherTabIndex(), navigationAdapter)
                sharedViewModel.clearMenuAction()
            }

            // 切换实时雷达
            1 -> {
                handleNavClick(mainViewModel.radarTabIndex(), navigationAdapter)
                sharedViewModel.clearMenuAction()
            }

            // 切换飓风追踪
            2 -> {
                handleNavClick(mainViewModel.hurricaneTabIndex(), navigationAdapter)
                sharedViewModel.clearMenuAction()
            }

            3 -> sharedViewModel.clearMenuAction()

            // 切换安全Tab
            4 -> {
                handleNavClick(mainViewModel.safetyTabIndex(), navigationAdapter)
                sharedViewModel.clearMenuAction()
            }

            // 跳转设置界面
            5 -> {
                Analytics.logEvent("settings_click")
                // Opens settings on top of the host activity without changing the selected tab.
                startActivity(Intent(requireActivity(), SettingsActivity::class.java))
                sharedViewModel.clearMenuAction()
            }
        }
    }
}
