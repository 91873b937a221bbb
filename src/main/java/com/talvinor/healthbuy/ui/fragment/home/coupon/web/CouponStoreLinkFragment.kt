/*
 * Shows a store link inside an embedded web view, reading the address from the fragment arguments
 * under "store_link_url". Cache, form data and history are cleared and caching is turned off
 * before the page loads, so each visit fetches fresh content. The back control sends the same
 * event as the system back button.
 */
package com.talvinor.healthbuy.ui.fragment.home.coupon.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.databinding.CouponStoreLinkFragmentBinding
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment

class CouponStoreLinkFragment : HBBaseFragment() {

    private lateinit var binding: CouponStoreLinkFragmentBinding
    private lateinit var viewModel: CouponStoreLinkViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CouponStoreLinkFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, CouponStoreLinkViewModelFactory(requireActivity().application)).get(CouponStoreLinkViewModel::class.java)
    }

    override fun reloadPage() {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.wvCouponStoreLink.clearCache(true)
        binding.wvCouponStoreLink.clearFormData()
        binding.wvCouponStoreLink.clearHistory()
        binding.wvCouponStoreLink.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.wvCouponStoreLink.settings.javaScriptEnabled = true
        // Setting a WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an outside browser.
        binding.wvCouponStoreLink.webViewClient = WebViewClient()

        // A missing argument falls back to the empty string instead of throwing.
        val link: String = requireArguments().getString("store_link_url") ?: ""
        binding.wvCouponStoreLink.loadUrl(link)

        // Going through the dispatcher means any registered back callbacks run, just as they do
        // for the system back key.
        binding.clCouponStoreLinkBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
