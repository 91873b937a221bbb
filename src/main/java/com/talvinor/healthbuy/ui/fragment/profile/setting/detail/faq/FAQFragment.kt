/*
 * Shows the FAQ page in a WebView loaded from the url_faq string resource, with a back control
 * that goes to the activity's back dispatcher. initViewModel obtains the view model, and onResume
 * reports the ProfileSettingFAQ page to the main view model. An HBWebViewClient listener drives
 * the shared loading indicator from page start and finish events. It also sends OPEN_BROWSER
 * clicks to a browser outside the app.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting.detail.faq

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import androidx.lifecycle.ViewModelProvider

import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FAQFragmentBinding
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.HBWebViewClick
import com.talvinor.healthbuy.utils.HBWebViewClient
import com.talvinor.healthbuy.utils.HBWebViewStatus
import com.talvinor.healthbuy.utils.Utils
import com.talvinor.healthbuy.utils.WebViewClientListener

class FAQFragment : HBBaseFragment() {

    private lateinit var binding: FAQFragmentBinding
    private lateinit var viewModel: FAQViewModel

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(
            FAQViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        getMainViewModel().addOnResumeFirebasePages(FirebasePages.ProfileSettingFAQ)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FAQFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cache, form data and history are cleared and caching is switched off before the load, so
        // each visit fetches the FAQ page again rather than using stored content.
        binding.webViewFAQ.apply {
            this.clearCache(true)
            this.clearFormData()
            this.clearHistory()
            this.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // The client is attached before loadUrl below, so the first page's start and finish events
        // reach this listener.
        binding.webViewFAQ.webViewClient = HBWebViewClient(object: WebViewClientListener {
            override fun clickedItem(hbWebViewClick: HBWebViewClick, data: String) {
                when(hbWebViewClick) {
                    HBWebViewClick.OPEN_BROWSER -> {
                        // isAdded guards requireActivity, which throws if the fragment is no
                        // longer attached when the click arrives.
                        if(this@FAQFragment.isAdded)
                            Utils.openOutAppBrowserWithUrl(requireActivity(), data)
                    }
                    else -> {
                        // Every click kind other than OPEN_BROWSER is only logged.
                        Log.i("HomeEventWebUI", "we should not doing anything while other button is clicked")
                    }
                }
            }

            override fun webViewStatus(status: HBWebViewStatus, url: String?) {
                when(status) {
                    // Page start and finish map to startLoading and stopLoading on the main view
                    // model, so the indicator spans each page load.
                    HBWebViewStatus.OnPageStart -> {
                        getMainViewModel().startLoading()
                    }
                    HBWebViewStatus.OnPageFinished -> {
                        getMainViewModel().stopLoading()
                    }
                }
            }
        })
        // JavaScript is turned on before the page is loaded, so the page's scripts run from the
        // first load.
        binding.webViewFAQ.settings.javaScriptEnabled = true
        binding.webViewFAQ.loadUrl(getString(R.string.url_faq))

        binding.clFAQBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun reloadPage() {

    }

}
