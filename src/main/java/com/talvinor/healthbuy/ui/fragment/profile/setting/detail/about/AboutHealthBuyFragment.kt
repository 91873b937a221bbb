/*
 * Shows the app's about page in a WebView on a profile-settings detail screen. onCreateView
 * inflates the binding. onViewCreated then attaches a web client whose page-start and
 * page-finished callbacks turn the shared loading indicator on mainViewModel on and off.
 * reloadPage loads the about URL from string resources. onResume reports the ProfileAbout page to
 * mainViewModel each time the screen comes back to the foreground.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting.detail.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.AboutHealthBuyFragmentBinding
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.HBWebViewClick
import com.talvinor.healthbuy.utils.HBWebViewClient
import com.talvinor.healthbuy.utils.HBWebViewStatus
import com.talvinor.healthbuy.utils.WebViewClientListener

class AboutHealthBuyFragment : HBBaseFragment() {
    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AboutHealthBuyFragmentBinding
    private lateinit var viewModel: AboutHealthBuyViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AboutHealthBuyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.addOnResumeFirebasePages(FirebasePages.ProfileAbout)
    }

    /**
     * Reads binding, so it only works after onCreateView has run.
     */
    override fun reloadPage() {
        binding.webviewHealthbuyAbout.loadUrl(getString(R.string.url_about_us))
    }

    /**
     * The view model is scoped to this fragment through the provider, so it survives configuration
     * changes but not the fragment's removal.
     */
    override fun initViewModel() {
        val application = requireActivity().application
        val viewModelFactory = AboutHealthBuyViewModelFactory(application)
        viewModel = ViewModelProvider(this, viewModelFactory)[AboutHealthBuyViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webviewHealthbuyAbout.webViewClient = HBWebViewClient(object : WebViewClientListener {
            // Used as an expression, this when must cover every HBWebViewStatus, so a new status
            // will not compile until it is handled here.
            override fun webViewStatus(status: HBWebViewStatus, url: String?) = when (status) {
                HBWebViewStatus.OnPageStart -> mainViewModel.startLoading()
                HBWebViewStatus.OnPageFinished -> mainViewModel.stopLoading()
            }

            override fun clickedItem(hbWebViewClick: HBWebViewClick, data: String) {
            }
        })

        // Goes through the dispatcher so any registered back callbacks run before the default back
        // navigation.
        binding.clAboutHealthbuyBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
