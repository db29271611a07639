package com.ralrodex.ac

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cqu.lsif.rkypfd.base.ui.web.BaseWebFragment
import cqu.lsif.rkypfd.base.ui.web.FragmentContainerActivity
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ModuleCoreAppActivityWebTargetBinding

/** A web page: the address given to start (a push's targetUrl, Settings' and the consent links). */
class WebActivity : FragmentContainerActivity() {

    /** No address: nothing to show, and the container closes. */
    override fun createFragment(): Fragment? {
        val url = intent?.getStringExtra(KEY_URL)
        if (url.isNullOrEmpty()) return null
        return WebFragment().apply { arguments = bundleOf(KEY_URL to url) }.also { fragment = it }
    }

    /** The page in the web target layout: a back button over the web view's container. */
    class WebFragment : BaseWebFragment<ModuleCoreAppActivityWebTargetBinding>() {
        override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ) = ModuleCoreAppActivityWebTargetBinding.inflate(inflater, container, false)

        override val webContainer: ViewGroup get() = binding.flWebContainer

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.btnBack.setOnClickListener { requireActivity().finish() }
            agentWeb?.urlLoader?.loadUrl(requireArguments().getString(KEY_URL))
        }
    }

    companion object {
        const val KEY_URL = "url"

        fun start(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java).putExtra(KEY_URL, url)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
