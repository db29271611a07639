/*
 * Runs the address search screen: typed text is debounced and passed to an AddAddressFragment
 * hosted below the search field. onCreate attaches the text watcher and click listeners before
 * adding the fragment, and the delayed search reaches the fragment through a null-safe call. Its
 * analytics events carry 1 or 2 depending on OnboardingFlags.isFirstShowLocation.
 */
package app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar

import app.client.main.base.ui.BaseBindingActivity

import app.address.ui.fragments.AddAddressFragment
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ModuleCoreAppActivityGuideSearchAddressBinding

import unnamed.Analytics
import unnamed.FragmentTransactions
import unnamed.OnboardingFlags
import unnamed.StatusBarHelper
import unnamed.hide
import unnamed.setDebouncedClickListener
import unnamed.show

class LocationSearchActivity : BaseBindingActivity<ModuleCoreAppActivityGuideSearchAddressBinding>() {

    /**
     * Set in addSearchFragment; the delayed search sends queries to it.
     */
    private var searchFragment: AddAddressFragment? = null
    /**
     * Latest text from the search field; the runnable reads it when it fires, not when it was
     * posted.
     */
    private var query: String = ""
    private val searchRunnable = Runnable { onSearchDelayed() }
    /**
     * Bound to the main looper, so the debounced search runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        /** The name the permission page starts this screen by. */
        val launcher get() = this

        fun start(context: Context, intent: Intent?) {
            val starter = Intent(context, LocationSearchActivity::class.java).apply {
                // Copies only the extras of the given intent, not its action or data; a null
                // intent adds none. NEW_TASK lets a non-activity context start this screen.
                intent?.let { putExtras(it) }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.fitStatusBar(this, binding.etSearch)
        addSearchWatcher()
        bindClickListeners()
        addSearchFragment()
        // Logs 2 when the first-show flag is false and 1 otherwise; the close and search events
        // use the same mapping.
        Analytics.logEvent(
            "s_location_add_new",
            if (!OnboardingFlags.isFirstShowLocation) 2 else 1
        )
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    override fun getLayoutId(): Int = 0

    override fun initBinding(): ModuleCoreAppActivityGuideSearchAddressBinding {
        return ModuleCoreAppActivityGuideSearchAddressBinding.inflate(layoutInflater)
    }

    private fun bindClickListeners() {
        binding.ivClose.setDebouncedClickListener {
            Analytics.logEvent(
                "c_back_location_add_new",
                if (OnboardingFlags.isFirstShowLocation) 1 else 2
            )
            finish()
        }
        binding.ivClearSearch.setDebouncedClickListener {
            // Clearing goes through the watcher, which hides this button and schedules a search
            // with an empty query.
            binding.etSearch.setText("")
        }
    }

    private fun addSearchWatcher() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: return
                if (text.isEmpty()) {
                    binding.ivClearSearch.hide()
                } else {
                    binding.ivClearSearch.show()
                }
                scheduleSearch(text)
            }
        })
    }

    // Debounces input: the search runs one second after the last change.
    fun scheduleSearch(newQuery: String) {
        // Example: typing "a" then "ab" 400 ms later cancels the first post, so one search for
        // "ab" runs 1400 ms after the first key.
        query = newQuery
        handler.removeCallbacks(searchRunnable)
        handler.postDelayed(searchRunnable, 1000)
    }

    private fun onSearchDelayed() {
        Analytics.logEvent(
            "search_input_new",
            if (OnboardingFlags.isFirstShowLocation) 1 else 2
        )
        searchFragment?.search(query)
    }

    private fun addSearchFragment() {
        val fragment = AddAddressFragment()
        FragmentTransactions.showOrAddFragment(
            supportFragmentManager,
            binding.flContainer.id,
            fragment,
            "searchAddress",
            defaultTransition()
        )
        searchFragment = fragment
        // Focus and keyboard go to the search field once the fragment is added; onPause hides the
        // keyboard again.
        binding.etSearch.requestFocus()
        KeyboardUtils.showSoftInput(binding.etSearch)
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(binding.etSearch)
    }
}
