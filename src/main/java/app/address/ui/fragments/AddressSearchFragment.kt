/*
 * Shows an address list in a container and lets the user open a search screen on top of it. The
 * list, the text watcher and the click handlers are set up once, on the first resume. Tapping the
 * search area adds a search-result child fragment to the same container and sets searchState to 1.
 * While that state holds, each text change restarts a one-second delay, after which only the
 * latest text is passed to the search fragment. The close button either pops to root or dismisses
 * the search, depending on searchState.
 */
package app.address.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.KeyboardUtils
import com.belsaren.lib_fragments.fms.BaseLazyFragment

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreFragmentMoreAddressBinding

import unnamed.Analytics
import unnamed.FragmentAnimations
import unnamed.FragmentTransactions
import unnamed.StatusBarHelper
import unnamed.ViewClickUtils

class AddressSearchFragment : BaseLazyFragment() {
    private lateinit var binding: CoreFragmentMoreAddressBinding
    /**
     * Only 0 and 1 are used. Text changes are ignored for searching while it is 0.
     */
    private var searchState: Int = 0 // 0: 未打开搜索, 1: 搜索已打开
    private var searchResultFragment: AddAddressFragment? = null
    /**
     * Built on first access, so repeated showAddressList calls reuse the same instance.
     */
    val addressListFragment by lazy { createAddressListFragment() }
    private val handler = Handler(Looper.getMainLooper())
    private var pendingQuery: String = ""
    /**
     * The same Runnable instance is posted each time, so removeCallbacks can cancel an earlier
     * pending post.
     */
    private val searchRunnable = Runnable { performDeferredSearch() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CoreFragmentMoreAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireContext()
        StatusBarHelper.setup(ctx, binding.etSearch)
    }

    override fun onFirstResume() {
        super.onFirstResume()
        Analytics.logEvent("location_add_page_view")
        showAddressList()
        setupTextWatcher()
        bindClickListeners()
    }

    private fun setupTextWatcher() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing via ivClearSearch also arrives here with an empty string, which hides
                // the clear icon and, while search is open, schedules a search for "".
                s?.toString()?.let {
                    if (it.isEmpty()) {
                        ViewClickUtils.hide(binding.ivClearSearch)
                    } else {
                        ViewClickUtils.show(binding.ivClearSearch)
                    }
                    scheduleSearch(it)
                }
            }
        })
    }

    /**
     *  展示地址列表
     */
    private fun showAddressList() {
        FragmentTransactions.addFragment(
            fmManager = childFragmentManager,
            containerId = binding.flContainer.id,
            fragment = addressListFragment,
            tag = "myAddress",
            addToBackStack = false,
            backStackName = null,
            fmTransactionAnim = createAnimator(),
        )
    }

    private fun bindClickListeners() {
        ViewClickUtils.setDebouncedClickListener(binding.viewSearch) {
            when (searchState) {
                0 -> { // 打开搜索界面
                    openSearch()
                }
            }
        }
        ViewClickUtils.setDebouncedClickListener(binding.ivClose) {
            when (searchState) {
                0 -> { // 关闭搜索界面
                    // With no search open, the close button leaves the page instead of resetting
                    // the input.
                    popToRoot()
                }

                else -> { // 取消输入，让界面恢复到搜索界面
                    closeSearch()
                }
            }
        }

        ViewClickUtils.setDebouncedClickListener(binding.ivClearSearch) {
            binding.etSearch.setText("")
        }
    }

    /**
     * 延迟搜索
     * */
    private fun scheduleSearch(query: String) {
        // Typing before the search is opened, or the text reset in closeSearch, never reaches the
        // handler.
        if (!isAdded || searchState == 0) return
        pendingQuery = query
        handler.removeCallbacks(searchRunnable)
        // For example, typing "a" at 0 s and "ab" at 0.4 s cancels the first post, so only "ab" is
        // searched, at 1.4 s.
        handler.postDelayed(searchRunnable, 1000)
    }

    /**
     * 执行搜索
     * */
    private fun performDeferredSearch() {
        // The delayed post can fire after the fragment is detached, so it stops here instead of
        // touching the child fragment.
        if (!isAdded) return
        Analytics.logEvent("search_input")
        searchResultFragment?.search(pendingQuery)
    }

    /**
     * 打开搜索
     * */
    fun openSearch() {
        // Hiding viewSearch keeps a second tap from adding another search fragment while one is
        // open.
        ViewClickUtils.hide(binding.viewSearch)
        searchState = 1
        // Each opening creates a fresh fragment, so no earlier result list is carried over.
        val fg = AddAddressFragment()
        FragmentTransactions.addFragment(
            fmManager = childFragmentManager,
            containerId = binding.flContainer.id,
            fragment = fg,
            tag = "searchAddress",
            addToBackStack = false,
            backStackName = null,
            fmTransactionAnim = createAnimator(),
        )
        this.searchResultFragment = fg
        binding.etSearch.requestFocus()
        KeyboardUtils.showSoftInput(binding.etSearch)
    }

    /**
     * 关闭 搜索
     * */
    fun closeSearch() {
        // Returns without changes if search was never opened.
        val fg = searchResultFragment ?: return
        ViewClickUtils.show(binding.viewSearch)
        // The state is reset before the text is cleared, so the text watcher's scheduleSearch
        // returns early and no search runs for the empty text.
        searchState = 0
        binding.etSearch.setText("")
        binding.etSearch.clearFocus()
        KeyboardUtils.hideSoftInput(binding.etSearch)
        FragmentTransactions.removeFragment(
            fmManager = childFragmentManager,
            fragment = fg,
            transactionAnim = FragmentAnimations(),
        )
    }

    private fun createAddressListFragment(): MyAddressFragment {
        return MyAddressFragment()
    }

    override fun getFragmentContainerId(): Int {
        return binding.flContainer.id
    }

    override fun onResumeLazy() {
        super.onResumeLazy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending search so it cannot run against a destroyed view.
        handler.removeCallbacks(searchRunnable)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(binding.etSearch)
    }

    companion object
}
