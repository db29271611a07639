package app.ui.activity

import android.os.Bundle
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ModuleCoreAppActivityLocationAuthBinding
import app.address.ui.fragments.LocationPermissionFragment
import com.gyf.immersionbar.ImmersionBar
import app.client.main.base.ui.BaseBindingActivity
import unnamed.AdLoadConfig
import unnamed.Analytics
import unnamed.FragmentTransactions
import unnamed.HomeKeyReceiver
import unnamed.OnboardingFlags
import unnamed.PrefStore

/**
 * Only event 1 is tracked; other home-key events are ignored.
 */
class LocationAuthActivity : BaseBindingActivity<ModuleCoreAppActivityLocationAuthBinding>() {
    companion object

    class HomeLocationCallback : HomeKeyReceiver.HomeKeyCallback {
        override fun onHomeKeyEvent(event: Int) {
            if (event == 1) {
                val isFirstLocation = OnboardingFlags.isFirstShowLocation2()
                // Reports 1 while the first-show flag is still set, otherwise 2; onDestroy clears
                // the flag.
                Analytics.track("home_location", if (isFirstLocation) 1 else 2)
            }
        }
    }

    override fun initBinding(): ModuleCoreAppActivityLocationAuthBinding =
        ModuleCoreAppActivityLocationAuthBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int = 0

    override fun setupImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        showFragment()
        requestLocation()
    }

    fun showFragment() {
        LocationPermissionFragment().apply {
            // Set before the fragment is shown, so closing always goes through saveAndFinish.
            setOnCloseCallback { saveAndFinish() }
        }.also { fragment ->
            FragmentTransactions.showOrAddFragment(supportFragmentManager, binding.flContainer.id, fragment, LocationPermissionFragment::class.java.name, transitionType())
        }
    }

    fun saveAndFinish() {
        PrefStore.putBoolean("KEY_IS_SHOW_LOCATION_PER_PAGE", false)
        // Forwards this activity's own intent so MainActivity receives the same extras.
        MainActivity.start(this, intent)
        finish()
    }

    fun requestLocation() {
        HomeKeyReceiver.buildActivityReceiver(this, HomeLocationCallback(), AdLoadConfig())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only on destroy, so home presses during this visit still count as the first
        // showing.
        OnboardingFlags.setFirstShowLocation(false)
    }
}
