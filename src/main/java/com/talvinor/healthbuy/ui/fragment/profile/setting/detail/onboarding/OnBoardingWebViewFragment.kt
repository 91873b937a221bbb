/*
 * Shows an onboarding web page in a WebView on a profile settings screen. When the view is
 * created, the WebView's cache, form data and history are wiped and caching is turned off. A
 * client is then attached whose listener handles link clicks and page status, and the onboarding
 * URL is loaded from a string resource. Page start and finish events drive the loading indicator
 * on the shared mainViewModel, and only the OPEN_BROWSER action is acted on, by handing the URL to
 * an outside browser.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting.detail.onboarding

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.OnBoardingFragmentBinding
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.HBWebViewClick
import com.talvinor.healthbuy.utils.HBWebViewClient
import com.talvinor.healthbuy.utils.HBWebViewStatus
import com.talvinor.healthbuy.utils.Utils
import com.talvinor.healthbuy.utils.WebViewClientListener

class OnBoardingWebViewFragment : HBBaseFragment() {
    private lateinit var binding: OnBoardingFragmentBinding
    private lateinit var viewModel: OnBoardingWebViewViewModel
    override fun initViewModel() {
        val application = requireActivity().application
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        // The ViewModel is scoped to this fragment and built through AndroidViewModelFactory so it
        // can receive the Application.
        viewModel = ViewModelProvider(this, factory)[OnBoardingWebViewViewModel::class.java]
    }

    override fun onResume() {
        // The menu is lowered before the base onResume runs, and the page visit is recorded after
        // it.
        mainViewModel.setMenuDown()
        super.onResume()
        mainViewModel.addOnResumeFirebasePages(FirebasePages.ProfileSettingOnBoarding)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnBoardingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing stored data and setting LOAD_NO_CACHE before loading means each view creation
        // fetches the page fresh instead of reusing a cached copy.
        binding.webViewOnBoarding.clearCache(true)
        binding.webViewOnBoarding.clearFormData()
        binding.webViewOnBoarding.clearHistory()
        binding.webViewOnBoarding.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        binding.webViewOnBoarding.webViewClient =
            HBWebViewClient(object : WebViewClientListener {
                override fun clickedItem(hbWebViewClick: HBWebViewClick, data: String) {
                    when (hbWebViewClick) {
                        HBWebViewClick.OPEN_BROWSER -> {
                            // requireActivity throws if the fragment is detached, and a click
                            // callback can arrive after detachment, so the call is guarded.
                            if (this@OnBoardingWebViewFragment.isAdded){
                                Utils.openOutAppBrowserWithUrl(
                                    requireActivity(), data
                                )
                            }
                        }
                        else -> {
                            // Every other click type is only logged.
                            Log.i("HomeEventWebUI", "we should not doing anything while other button is clicked")
                        }
                    }
                }

                override fun webViewStatus(status: HBWebViewStatus, url: String?) {
                    // Start shows the shared loading indicator and finish hides it, so they act as
                    // a pair for each page load.
                    when (status) {
                        HBWebViewStatus.OnPageStart -> {
                            mainViewModel.startLoading()
                        }
                        HBWebViewStatus.OnPageFinished -> {
                            mainViewModel.stopLoading()
                        }
                    }
                }
            })
        binding.webViewOnBoarding.settings.useWideViewPort = true
        // Enable JavaScript
        binding.webViewOnBoarding.settings.javaScriptEnabled = true
        // The client and JavaScript settings are applied before this call so they take effect on
        // the first load.
        binding.webViewOnBoarding.loadUrl(getString(R.string.url_onboarding))

        binding.clOnBoardingBack.setOnClickListener {
            // Back is routed through the activity's dispatcher, so any registered callbacks or the
            // back stack decide what happens.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun reloadPage() {
    }
}
