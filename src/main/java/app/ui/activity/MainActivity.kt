/*
 * Hosts the main screen. onCreate runs app setup, marks the app active, shows a home or network
 * fragment depending on connectivity, closes other activities and passes the launch intent to a
 * lazily built PushNotificationObserver with isHot false. onNewIntent repeats setup, stores the
 * new intent and lets IntentRouter take it first; only intents it does not consume reach the same
 * observer with isHot true. Tab changes go through MainViewModel, and activity results go to an
 * ActivityResultHandler kept for reuse.
 */
package app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ModuleCoreAppActivityMainBinding
import app.address.ui.fragments.HomeFragment
import app.address.ui.fragments.NetworkFragment
import com.gyf.immersionbar.ImmersionBar
import com.belsaren.lib_fragments.fms.BaseFragment
import app.client.main.base.ui.BaseBindingActivity
import unnamed.ActivityResultHandler
import unnamed.AppInitializer
import unnamed.AppPreferences2
import unnamed.FragmentNavigator
import unnamed.IntentRouter
import unnamed.LaunchChecker
import unnamed.MainViewModel
import unnamed.NetworkMonitor2
import unnamed.NotificationPermissionHelper
import unnamed.PushNotificationObserver
import unnamed.finishTopActivity
import unnamed.killActivitiesOnScene

class MainActivity : BaseBindingActivity<ModuleCoreAppActivityMainBinding>() {

    companion object {
        //主页面跳转
        fun start(context: Context, intent: Intent?) {
            val i = Intent(context, MainActivity::class.java)
            // Extras of the given intent are copied onto the new one; a null intent starts the
            // screen with no extras.
            intent?.let {
                i.putExtras(it)
            }
            // Needed because the context may not be an activity, for example an application or
            // service context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        }

        private fun createPresenter(activity: MainActivity): PushNotificationObserver {
            return PushNotificationObserver(activity)
        }
    }

    /**
     * Built on first read of presenter, which is the handleLaunchIntent call in onCreate, so it
     * always receives a fully constructed activity.
     */
    private val presenterLazy = lazy { createPresenter(this) }

    /**
     * Uses the activity's own ViewModelStore, so the same MainViewModel is returned across
     * configuration changes.
     */
    private val viewModelLazy = ViewModelLazy(
        MainViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    public var resultHandler: ActivityResultHandler? = null

    val presenter: PushNotificationObserver by presenterLazy
    val viewModel: MainViewModel by viewModelLazy
    var pageIndex = 8

    override fun initBinding(): ModuleCoreAppActivityMainBinding {
        return ModuleCoreAppActivityMainBinding.inflate(layoutInflater)
    }

    override fun getFragmentContainerId(): Int {
        return binding.fvFragmentContainer.id
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The handler is created on the first result and reused afterwards; because the field is
        // public, a handler set from outside is used instead.
        if (resultHandler == null) {
            resultHandler = ActivityResultHandler()
        }
        resultHandler?.handle(this, requestCode, resultCode, data)
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init()
    }

    fun openDefaultFragment() {
        // Connectivity is read once, when this runs; neither fragment is added to the back stack.
        if (NetworkMonitor2.instance.isConnected()) {
            FragmentNavigator.showFragment(
                activity = this,
                fragment = HomeFragment(),
                addToBackStack = false
            )
        } else {
            FragmentNavigator.showFragment(
                activity = this,
                fragment = NetworkFragment(),
                addToBackStack = false
            )
        }
    }

    fun selectTab(index: Int) {
        viewModel.setTab(index)
    }

    fun showHomeFragment(last: BaseFragment) {
        FragmentNavigator.replaceFragment(
            activity = this,
            fragment = HomeFragment(),
            last = last,
            addToBackStack = false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInitializer.initialize()

        AppPreferences2.setActive(true)
        openDefaultFragment()

        this.killActivitiesOnScene("onMainCreate")
        if (!LaunchChecker.hasLaunched()) {
            finishTopActivity("onMainLauncher")
        }

        NotificationPermissionHelper.init()
        presenter.handleLaunchIntent(isHot = false)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppInitializer.initialize()
        // Replaces the stored intent so later getIntent calls see this one, not the intent the
        // activity was created with.
        setIntent(intent)
        // A true result means the router has handled the intent, so the observer is skipped.
        if (IntentRouter.route(intent = intent, checkAndFinishLaunchTask = true)) {
            return
        }
        presenter.handleLaunchIntent(isHot = true)

    }

    override fun onResume() {
        super.onResume()
    }
}
