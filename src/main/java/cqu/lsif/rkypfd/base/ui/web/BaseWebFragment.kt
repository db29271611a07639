/*
 * Hosts an AgentWeb web view inside a fragment whose layout comes from a view binding supplied by
 * the subclass. onCreateView builds binding through createBinding, and onViewCreated then calls
 * initAgentWeb. That call attaches the web view full-size into webContainer, configures its
 * settings and stores the result in agentWeb. The pause, resume, destroy and key handlers all
 * forward to agentWeb, and until initAgentWeb has run it is null and each forwarded call is
 * skipped.
 */
package cqu.lsif.rkypfd.base.ui.web

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.Utils
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import cqu.lsif.rkypfd.R

abstract class BaseWebFragment<B : ViewBinding> : Fragment() {

    var agentWeb: AgentWeb? = null
    lateinit var binding: B

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): B

    abstract val webContainer: ViewGroup

    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        // A missing agentWeb makes the safe call yield null, which the comparison turns into
        // false, so the caller falls back to its own key handling.
        return agentWeb?.handleKeyEvent(keyCode, event) == true
    }

    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColorInt(Color.WHITE)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }

    fun initAgentWeb() {
        val agentWebClient = AgentWebClient()
        val layoutParams: FrameLayout.LayoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        agentWeb = AgentWeb.with(this).setAgentWebParent(webContainer, layoutParams)
            .useDefaultIndicator(ContextCompat.getColor(Utils.getApp(), R.color.a))
            .setWebViewClient(agentWebClient)
            .createAgentWeb()
            .ready()
            .get()?.apply {
                agentWebSettings?.webSettings?.apply {
                    // Serves a cached copy whenever one exists, even a stale one, and goes to the
                    // network only when there is none.
                    cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    javaScriptEnabled = true
                    // Pages stay in this single web view, because multiple-window support and
                    // script-opened windows are both off.
                    setSupportMultipleWindows(false)
                    javaScriptCanOpenWindowsAutomatically = false
                }
            }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroy() {
        // Tears the web view down before the fragment itself is destroyed.
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Status bar styling is reapplied on every resume, not just once.
        initImmersionBar()
        agentWeb?.webLifeCycle?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned binding, so a webContainer taken from the binding
        // already exists here.
        initAgentWeb()
    }

    class AgentWebClient : WebViewClient()

}
