/*
 * Runs a two-page alarm onboarding flow in a ViewPager2, where the continue button asks the
 * current page fragment to save its alarm and the shared view model's step event moves the pager
 * forward. onCreate inflates the binding, registers a home-key receiver, starts the PAG animation
 * and builds the pager, then observes the view model and binds clicks. The lazily built fragment
 * list is shared by the adapter, the indicator and all index checks. A config location flag
 * decides whether the indicator and back button show and whether the flow ends at
 * LocationAuthActivity or MainActivity. The flow forwards the intent's extras and then finishes.
 */
package app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.module_dimens.R
import app.client.main.base.ui.BaseActivity
import org.libpag.PAGFile
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ActivityAlarmGuideBinding
import app.address.ui.fragments.BaseAlarmFragment
import app.address.ui.fragments.EveningReminderFragment
import app.address.ui.fragments.MorningAlarmFragment
import ui.widget.indicator.RoundRectIndicator
import unnamed.AlarmPermissionRequester
import unnamed.AppViewModelProvider
import unnamed.Analytics
import unnamed.ConfigHolder
import unnamed.DelayOption
import unnamed.HomeKeyReceiver
import unnamed.MagicIndicatorBinder
import unnamed.PrefStore
import unnamed.StatusBarHelper
import unnamed.dimenPx
import unnamed.gone
import unnamed.invisible
import unnamed.isTrue
import unnamed.onSingleClick
import unnamed.visible

/**
 * 闹钟引导页面
 */
class AlarmGuideActivity : BaseActivity() {

    lateinit var binding: ActivityAlarmGuideBinding
    /**
     * Lazy, so the requester, view model and fragments are created on first use; the adapter and
     * index checks read the same fragment instances.
     */
    private val helper by lazy { createHelper() }
    private val viewModel by lazy { createViewModel() }
    private val fragments by lazy { createFragments() }

    override fun setupStatusBar() {
        ImmersionBar.with(this)
            .transparentStatusBar().statusBarDarkFont(false).fitsSystemWindows(false).init()
    }

    override fun getLayoutResId(): Int {
        // The content view comes from the binding in onCreate instead of from a layout resource
        // id.
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.fitStatusBar(this, binding.ivBack)
        checkLocationPermission()
        // Also builds the pager, so it must run before observeViewModel, whose observer can read
        // and move viewPage.
        playGuideAnimation()
        observeViewModel()
        bindClicks()
    }

    private fun checkLocationPermission() {
        HomeKeyReceiver.buildActivityReceiver(this, HomeLocationListener(), DelayOption())
    }

    private fun bindClicks() {
        binding.tvContinue.onSingleClick {
            handleNext()
        }
        binding.ivBack.onSingleClick {
            helper.cancel(lifecycleScope)
            tryGoPrevious()
        }

    }

    private fun observeViewModel() {
        // Any value other than 0 (or no value) advances to the next page
        viewModel.stepEvent().observe(this) { value ->
            if (value == null || value != 0) {
                goToNextPage()
            }
        }
        // With the location flag off, a permission request starts in lifecycleScope with an empty
        // completion callback.
        if (!isLocationEnabled()) {
            helper.request(lifecycleScope) {  }
        }
    }

    private fun playGuideAnimation() {
        // PAG 设置
        val file = PAGFile.Load(assets, "pag/btn_alarm_guide.pag")
        binding.pagView.setComposition(file)
        // For PAGView a repeat count of 0 means the animation loops without end.
        binding.pagView.setRepeatCount(0)
        binding.pagView.setScaleMode(3)
        binding.pagView.play()
        setupPager()
    }



    // -- Pager Setup --
    private fun setupPager() {
        binding.viewPage.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }
        // Swiping is off, so pages change only through goToNextPage and tryGoPrevious.
        binding.viewPage.isUserInputEnabled = false
        // 创建指示器
        val indicator = RoundRectIndicator(this).apply {
            count = binding.viewPage.adapter?.itemCount ?: 0
            normalColor = Color.parseColor("#66AFAFAF")
            selectedColor = Color.parseColor("#4495FF")
            radius = dimenPx(R.dimen.indicator_corner)
            selectedWidth = dimenPx(R.dimen.indicator_width)
            normalWidth = dimenPx(R.dimen.indicator_width)
            rectHeight = dimenPx(R.dimen.indicator_thickness)
            spacing = dimenPx(R.dimen.indicator_thickness)
        }
        binding.magicIndicator.navigator = indicator
        // 连接ViewPager2与指示器
        MagicIndicatorBinder.bind(binding.magicIndicator,binding.viewPage)
        // OR-ing the flag adds the underline and keeps the paint flags already set.
        binding.tvDotAllow.paintFlags = binding.tvDotAllow.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateIndicators(position)
            }
        })
        binding.viewPage.setCurrentItem(0, false)
        // Applies indicator and back-button visibility for page 0 at once.
        updateIndicators(0)
    }

    fun updateIndicators(position: Int) {
        if(!isLocationEnabled()){
            binding.magicIndicator.gone()
            binding.ivBack.invisible()
            return
        }
        binding.magicIndicator.visible()
        // With two fragments the back button is visible only on index 1.
        binding.ivBack.visibility =
            if (position == fragments.size - 1) View.VISIBLE else View.INVISIBLE
    }

    fun isLocationEnabled() = isTrue(ConfigHolder.getInstance().locationFlag())

    class HomeLocationListener : HomeKeyReceiver.HomeKeyCallback {
        // Only event code 1 is logged; every other code is ignored.
        override fun onHomeKeyEvent(i: Int) {
            when (i) {
                1 -> {
                    Analytics.logEvent("home_location")
                }
            }
        }
    }

    fun createHelper() = AlarmPermissionRequester()
    fun createViewModel() = AppViewModelProvider.getViewModel()
    /**
     * mapOf keeps insertion order, so MorningAlarmFragment is index 0 and EveningReminderFragment
     * index 1; the numbers are never read.
     */
    fun createFragments() = mapOf(
        MorningAlarmFragment() to 1,
        EveningReminderFragment() to 2
    ).keys.toList()

    fun tryGoPrevious(): Boolean {
        val currentIndex = binding.viewPage.currentItem
        val isLastPage = currentIndex == fragments.size - 1

        // Going back only moves from the last page; with two pages that is index 1 to 0, and
        // stepBack keeps the view model in step.
        if (!isLastPage || currentIndex == 0) return false

        binding.viewPage.currentItem = binding.viewPage.currentItem - 1
        viewModel.stepBack()
        return true
    }

    fun handleNext() {
        val current = binding.viewPage.currentItem
        (fragments[current] as? BaseAlarmFragment)?.let {
            Analytics.logEvent(if(it is MorningAlarmFragment)
                "click_morning_alarm_next" else "click_evening_reminder_next")
            it.saveAlarm()
        }
    }

    fun finishOnboarding() {
        // The extra goes onto this activity's own intent, whose extras are then passed to the next
        // screen.
        if (isTrue(ConfigHolder.getInstance().heartFlag())) intent.putExtra("KEY_IS_FIRST_FROM_HEART", true)
        // A missing preference counts as true, so the location page shows by default when the flag
        // is on.
        if (isLocationEnabled() && PrefStore.getBoolean("KEY_IS_SHOW_LOCATION_PER_PAGE", true)) startActivity(Intent(this, LocationAuthActivity::class.java).putExtras(intent))
        else MainActivity.start(this, intent)
        finish()
    }

    // -- View Callbacks --
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the intent makes finishOnboarding forward the newest extras.
        setIntent(intent)
    }

    fun goToNextPage(currentItem: Int? = null) {
        // Example with two fragments: at item 0 nextIndex is 1, so the pager moves to page 1; at
        // item 1 nextIndex is 2, so onboarding finishes.
        val nextIndex = (currentItem ?: binding.viewPage.currentItem) + 1
        if (nextIndex < fragments.size) {
            binding.viewPage.currentItem = binding.viewPage.currentItem + 1
        } else {
            finishOnboarding()
        }
    }

    companion object

}
