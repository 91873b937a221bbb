/*
 * Shows one health event's page inside a WebView. initViewModel passes the fragment arguments to
 * the view model. reloadPage asks the view model to fetch the event and sizes the bottom ad
 * spacer. onViewCreated sets up the WebView and observes the view model's current event, loading
 * its url when one arrives. WebView page start and finish events switch the shared loading
 * indicator on and off.
 */
package com.talvinor.healthbuy.ui.fragment.home.event

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.databinding.HealthBuyEventWebViewFragmentBinding
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.HBWebViewClick
import com.talvinor.healthbuy.utils.HBWebViewClient
import com.talvinor.healthbuy.utils.HBWebViewStatus
import com.talvinor.healthbuy.utils.Utils
import com.talvinor.healthbuy.utils.WebViewClientListener

class HealthBuyEventWebViewFragment: HBBaseFragment() {

    private lateinit var binding: HealthBuyEventWebViewFragmentBinding
    private lateinit var viewModel: HomeEventWebViewViewModel

    /**
     * The fetched event is not returned here; it arrives through currentHealthBuyEvent, which
     * onViewCreated observes. If no ad size has been published yet, the spacer keeps its layout
     * height.
     */
    override fun reloadPage() {
        viewModel.getEvent()
        val adSize = mainViewModel.adSize.value
        adSize?.let {
            val adSizeLayoutParams = binding.vBottomAdSize.layoutParams
            adSizeLayoutParams.height= adSize.getHeightInPixels(requireContext())
            binding.vBottomAdSize.layoutParams = adSizeLayoutParams
            binding.vBottomAdSize.requestLayout()
        }
    }

    override fun initViewModel() {
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(this, viewModelFactory)[HomeEventWebViewViewModel::class.java]
        // This must run before getEvent, so the id read from the arguments is the one fetched;
        // without it the id stays 0.
        viewModel.setArgument(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HealthBuyEventWebViewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing the cache, form data and history, together with LOAD_NO_CACHE, makes each view
        // creation fetch the page fresh instead of showing stored content.
        binding.wvEvent.clearCache(true)
        binding.wvEvent.clearFormData()
        binding.wvEvent.clearHistory()
        binding.wvEvent.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.wvEvent.webViewClient = HBWebViewClient(object: WebViewClientListener{
            override fun clickedItem(hbWebViewClick: HBWebViewClick, data: String) {
                when(hbWebViewClick){
                    HBWebViewClick.OPEN_BROWSER->{
                        // The callback can fire after the fragment is detached, and
                        // requireActivity would then throw, so the browser is only opened while
                        // the fragment is added.
                        if(isAdded){
                            Utils.openOutAppBrowserWithUrl(requireActivity(), data)
                        }
                    }
                    else->{
                        Log.i("HomeEventWebUI","we should not doing anything while other button is clicked")
                    }
                }

            }
            override fun webViewStatus(status: HBWebViewStatus, url: String?) {
                when(status){
                    HBWebViewStatus.OnPageStart->{
                        mainViewModel.startLoading()
                    }
                    HBWebViewStatus.OnPageFinished->{
                        mainViewModel.stopLoading()
                    }
                }
            }

        })
        binding.wvEvent.settings.javaScriptEnabled = true
        // When the event or its url is null, no page load starts and OnPageFinished never comes,
        // so the loading indicator is stopped here directly.
        viewModel.currentHealthBuyEvent.observe(viewLifecycleOwner){event->
            event?.url?.let {
                binding.wvEvent.loadUrl(it)
                // Skipping stopLoading here leaves the indicator running until the WebView reports
                // OnPageFinished.
                return@observe
            }
            mainViewModel.stopLoading()
        }

        binding.clEventWebviewBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

}
