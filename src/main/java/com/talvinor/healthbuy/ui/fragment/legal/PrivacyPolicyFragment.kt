/*
 * Shows the privacy policy page in a WebView, loaded from a string-resource URL when the view is
 * created and again by reloadPage. A custom WebView client reports page start and finish, which
 * drive the shared main view model's loading indicator, while link clicks are ignored. The
 * fragment keeps no view model of its own and lowers the menu when it is shown.
 */
package com.talvinor.healthbuy.ui.fragment.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FragmentPrivacyPolicyBinding
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.HBWebViewClick
import com.talvinor.healthbuy.utils.HBWebViewClient
import com.talvinor.healthbuy.utils.HBWebViewStatus
import com.talvinor.healthbuy.utils.WebViewClientListener

class PrivacyPolicyFragment : HBBaseFragment() {
    /**
     * Assigned in onCreateView; any use before then, such as reloadPage, throws because the
     * property is lateinit.
     */
    private lateinit var binding: FragmentPrivacyPolicyBinding

    override fun initViewModel() {}

    override fun reloadPage() {
        // Passing true also clears disk-cached files, so reloadPage fetches the page from the
        // network instead of serving a stored copy.
        binding.webviewPrivacyPolicy.clearCache(true)
        binding.webviewPrivacyPolicy.loadUrl(getString(R.string.url_privacy_policy))
        binding.webviewPrivacyPolicy.requestFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including when the fragment comes back from the back stack,
        // so the menu stays down on this page.
        mainViewModel.setMenuDown()

        binding.ivBack.setOnClickListener { navigateUp() }

        binding.webviewPrivacyPolicy.webViewClient =
            HBWebViewClient(object : WebViewClientListener {
                override fun webViewStatus(status: HBWebViewStatus, url: String?) {
                    when (status) {
                        // Page start shows the loading indicator and page finish hides it, so each
                        // load in this WebView, including redirects or followed links, toggles it.
                        HBWebViewStatus.OnPageStart -> mainViewModel.startLoading()
                        HBWebViewStatus.OnPageFinished -> mainViewModel.stopLoading()
                    }
                }

                override fun clickedItem(hbWebViewClick: HBWebViewClick, data: String) {
                }

            })
        binding.webviewPrivacyPolicy.loadUrl(getString(R.string.url_privacy_policy))
    }
}
