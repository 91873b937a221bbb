/*
 * Shows one today blog item's detail page in a WebView once the view model publishes the current
 * item result. viewModel is lateinit, so initViewModel must run before onViewCreated or reloadPage
 * use it. Each result wires swipe-down-to-close and scroll saving, then sets up a no-cache,
 * JavaScript-enabled WebView client that drives the shared loading indicator and handles share and
 * browser clicks, then loads the URL. The back button restores the menu, logs a close event with
 * the view duration and pops the back stack.
 */
package com.talvinor.healthbuy.ui.fragment.today.detail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.databinding.TodayBlogDetailsFragmentBinding
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.DeepLinkManager
import com.talvinor.healthbuy.utils.DeepLinkTodayType
import com.talvinor.healthbuy.utils.HBSwipeDetector
import com.talvinor.healthbuy.utils.HBSwipeDetectorListener
import com.talvinor.healthbuy.utils.HBWebViewClick
import com.talvinor.healthbuy.utils.HBWebViewClient
import com.talvinor.healthbuy.utils.HBWebViewStatus
import com.talvinor.healthbuy.utils.Sharing
import com.talvinor.healthbuy.utils.SharingType
import com.talvinor.healthbuy.utils.Utils
import com.talvinor.healthbuy.utils.WebViewClientListener

class TodayBlogDetailsFragment : HBBaseFragment() {

    private lateinit var binding: TodayBlogDetailsFragmentBinding
    private lateinit var viewModel: TodayBlogDetailViewModel

    override fun reloadPage() {
        // Re-requests the item from the fragment arguments; the result comes back through
        // currentTodayItemResult, whose observer reloads the WebView.
        viewModel.getTodayItem(arguments)
    }

    override fun initViewModel() {
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // but not leaving the fragment.
        TodayBlogDetailViewModelFactory(requireActivity().application).also {
            viewModel =
                ViewModelProvider(this, it).get(TodayBlogDetailViewModel::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from a share app or the external browser, so
        // the page is reported again each time.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.FeedDetail)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TodayBlogDetailsFragmentBinding.inflate(inflater, container, false)
        // Process-wide WebView setting that makes the WebView draw the whole document, not only
        // the visible part.
        WebView.enableSlowWholeDocumentDraw()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each non-null result reapplies the listeners and reloads the page; null results are
        // ignored.
        viewModel.currentTodayItemResult.observe(viewLifecycleOwner) { itemResult ->
            itemResult ?: return@observe

            /** Swipe **/
            binding.webviewTodayBlogDetail.setOnTouchListener(
                HBSwipeDetector(object : HBSwipeDetectorListener {
                    override fun onRightToLeftSwipe() {}
                    override fun onLeftToRightSwipe() {}
                    override fun onTopToBottomSwipe() {
                        // A downward swipe closes through the back button's click handler, so the
                        // menu and close event are handled the same way, but only when the base
                        // class's isPositionNeedToClosePage check passes.
                        if (isPositionNeedToClosePage()) {
                            binding.clTodayDetailBack.callOnClick()
                        }
                    }

                    override fun onBottomToTopSwipe() {}
                })
            )

            /** scroll **/
            binding.webviewTodayBlogDetail.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                setSavedScrollY(scrollY)
            }

            // Clearing cache, form data and history, together with LOAD_NO_CACHE, makes each load
            // fetch fresh content and leaves no earlier pages to go back to inside the WebView.
            binding.webviewTodayBlogDetail.clearCache(true)
            binding.webviewTodayBlogDetail.clearFormData()
            binding.webviewTodayBlogDetail.clearHistory()
            binding.webviewTodayBlogDetail.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            binding.webviewTodayBlogDetail.settings.javaScriptEnabled = true

            binding.webviewTodayBlogDetail.webViewClient =
                HBWebViewClient(object : WebViewClientListener {
                    override fun webViewStatus(
                        status: HBWebViewStatus,
                        urlPage: String?)
                    {
                        // Any other status leaves the loading indicator unchanged.
                        when (status) {
                            HBWebViewStatus.OnPageStart -> {
                                mainViewModel.startLoading()
                            }
                            HBWebViewStatus.OnPageFinished -> {
                                mainViewModel.stopLoading()
                            }
                        }

                    }

                    override fun clickedItem(hbWebViewClick: HBWebViewClick, data: String) {
                        // Clicks are dropped when the fragment is detached, since requireContext
                        // and requireActivity would throw, or when there is no connection.
                        if (!isAdded || !mainViewModel.checkInternetConnection()) return

                        when(hbWebViewClick) {
                            HBWebViewClick.FACEBOOK_SHARE -> {
                                // The shared link is built from the loaded detail's type and id,
                                // not from the clicked data; nothing is shared before the detail
                                // loads, and the !! throws if the server type name has no matching
                                // DeepLinkTodayType.
                                viewModel.todayDetail.value?.let { todayDetail ->
                                    val deepLink = DeepLinkManager.getTodayDetailUri(
                                        requireContext(),
                                        DeepLinkTodayType.getDeepLinkTodayTypeByName(todayDetail.type.serverName)!!, todayDetail.id).toString()
                                    facebookShareAction(deepLink)
                                }
                            }
                            HBWebViewClick.LINE_SHARE -> {
                                // Same deep-link rule as the Facebook branch.
                                viewModel.todayDetail.value?.let { todayDetail ->
                                    val deepLink = DeepLinkManager.getTodayDetailUri(
                                        requireContext(),
                                        DeepLinkTodayType.getDeepLinkTodayTypeByName(todayDetail.type.serverName)!!, todayDetail.id).toString()
                                    lineShareAction(deepLink)
                                }
                            }
                            HBWebViewClick.OPEN_BROWSER -> {

                                // Here data is the URL to open outside the app.
                                Utils.openOutAppBrowserWithUrl(requireActivity(), data)
                            }
                        }
                    }
                })
            binding.webviewTodayBlogDetail.loadUrl(itemResult.url)

        }

        // The menu is hidden while the detail is shown; only the back handler puts it back up.
        mainViewModel.setMenuDown()

        /** Action Button **/
        binding.clTodayDetailBack.setOnClickListener {
            // Runs before any null check, so the menu returns even if no detail was loaded.
            mainViewModel.setMenuUp()

            viewModel.todayDetail.value?.let {
                // The item id falls back to -1 when no current result exists; a null event is not
                // sent.
                val sendFirebaseEventData = AcFireBaseAnalytics.getFeedDetailCloseEvent(
                    it.type.serverName, viewModel.currentDurationTime,
                    viewModel.currentTodayItemResult.value?.id ?: -1
                )

                sendFirebaseEventData?.let {
                    sendFirebaseLogEvent(it)
                }
            }
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

    }

    // Share
    fun facebookShareAction(deepLink: String) {
        // Both share actions log the deep link and hand it to Sharing as text for their platform.
        Log.i("TodayBlogUI", "facebookShare = $deepLink")
        Sharing.shareText(requireActivity(), SharingType.Facebook, deepLink)
    }

    fun lineShareAction(deepLink: String) {
        Log.i("TodayBlogUI", "lineShare = $deepLink")
        Sharing.shareText(requireActivity(), SharingType.Line, deepLink)
    }

}
