/*
 * Shows one physical product from a view model shared across the activity, lets the user share the
 * product's deep link and guards the buy button before going on to the cart. The lateinit view
 * model is created in initViewModel, which also passes it this fragment's arguments. After that,
 * onViewCreated attaches observers to it. A needReload signal runs reloadPage, which loads the
 * rule web page and requests the product by id. Each product emission redraws the page, and each
 * alert message animates the bottom pop-out panel. A buy click runs a chain of checks, logs the
 * outcome to analytics and navigates only when every check passes.
 */
package com.talvinor.healthbuy.ui.fragment.home.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.PhysicalProductFragmentBinding
import com.talvinor.healthbuy.mainactivity.DEFAULT_BOTTOM_SLIDE_UP_ALERT_VIEW_ALPHA
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebaseEventParamValue
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.BuyItem
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.DeepLinkManager
import com.talvinor.healthbuy.utils.HBLayoutUtils
import com.talvinor.healthbuy.utils.HBSwipeDetector
import com.talvinor.healthbuy.utils.HBSwipeDetectorListener
import com.talvinor.healthbuy.utils.Sharing
import com.talvinor.healthbuy.utils.SharingType
import com.talvinor.healthbuy.utils.Utils
import com.squareup.picasso.Picasso

class PhysicalProductFragment : HBBaseFragment() {

    /**
     * Taken from the activity's ViewModelProvider, so one instance is shared by every fragment of
     * the activity with the same key. Reading it before initViewModel runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PhysicalProductViewModel
    /**
     * Set in onCreateView and never cleared here, so it always refers to the most recently
     * inflated view.
     */
    private lateinit var binding: PhysicalProductFragmentBinding

    /**
     * Serves both share icons. It does nothing when offline or when no product has been emitted
     * yet. It matches the clicked view's id against the binding ids, builds the product's deep
     * link from its id and hands the link as text to Sharing with the matching platform.
     */
    private var sharingClickListener = View.OnClickListener {
        if (mainViewModel.checkInternetConnection()) {
            when (it.id) {

                binding.ivPhysicalProductFacebookShare.id -> {
                    viewModel.currentPhysicalProduct.value?.let { physicalProduct ->
                        callShareText(
                            SharingType.Facebook,
                            DeepLinkManager.getHomePhysicalProductUri(
                                requireContext(),
                                physicalProduct.id.toString()
                            ).toString()
                        )
                    }
                }

                binding.ivPhysicalProductLineShare.id -> {
                    viewModel.currentPhysicalProduct.value?.let { physicalProduct ->
                        callShareText(
                            SharingType.Line,
                            DeepLinkManager.getHomePhysicalProductUri(
                                requireContext(),
                                physicalProduct.id.toString()
                            ).toString()
                        )
                    }
                }

            }
        }
    }
    /**
     * Checks run in a fixed order and the first failure wins: stock, then connection, then login,
     * ownership and coins. Each failed check except the offline and missing-user cases logs a
     * redeem event with its reason. Ids fall back to -1 when the current value is null at logging
     * time.
     */
    private val buyItemListener = View.OnClickListener {
        viewModel.currentPhysicalProduct.value?.let { physicalProduct ->

            when {
                // Sold-out products stay clickable, because the listener stays attached, but they
                // only log OutOfStock and show no alert message.
                physicalProduct.buysRemaining == 0 -> {
                    sendFirebaseLogEvent(
                        AcFireBaseAnalytics.getHomePhysicalProductRedeemEvent(
                            viewModel.currentPhysicalProduct.value?.id ?: -1,
                            FirebaseEventParamValue.OutOfStock
                        )
                    )
                    return@OnClickListener
                }

                // Offline clicks return silently with no analytics event. This assumes
                // checkInternetConnection handles any user-facing message itself.
                !mainViewModel.checkInternetConnection() -> return@OnClickListener
                else -> {
                    // Default users skip the ownership check and go straight to the coin check.
                    // With no current user at all, the page is closed instead.
                    mainViewModel.currentUser.value?.let { user ->
                        if (!user.isDefaultUser) {
                            // Scans the whole wallet list. A null list counts as not owned, and
                            // duplicate entries only set the same flag again.
                            var haveThisProduct = false
                            user.wallet.physicalProducts?.forEach { walletProduct ->
                                if (walletProduct.buyItem.id == physicalProduct.id) {
                                    haveThisProduct = true
                                }
                            }
                            if (haveThisProduct) {
                                sendFirebaseLogEvent(
                                    AcFireBaseAnalytics.getHomePhysicalProductRedeemEvent(
                                        viewModel.currentPhysicalProduct.value?.id ?: -1,
                                        FirebaseEventParamValue.AlreadyBought
                                    )
                                )
                                // The message goes to the view model rather than to the view, and
                                // no navigation happens.
                                viewModel.slideUpAlertMessage =
                                    getString(R.string.home_physical_product_buy_error_you_have_this_product)
                                return@OnClickListener
                            }
                        }
                        // Example: a price of 120 against 100 coins fails with NotEnoughCoins. A
                        // price of 100 against 100 coins passes, because only a strictly greater
                        // price fails.
                        if (physicalProduct.coinValue > user.wallet.coinQuantity) {
                            sendFirebaseLogEvent(
                                AcFireBaseAnalytics.getHomePhysicalProductRedeemEvent(
                                    viewModel.currentPhysicalProduct.value?.id ?: -1,
                                    FirebaseEventParamValue.NotEnoughCoins
                                )
                            )
                            viewModel.slideUpAlertMessage =
                                getString(R.string.bottom_alert_health_coin_not_enough)
                            return@OnClickListener
                        }
                    } ?: run {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        return@OnClickListener
                    }
                }
            }

            // Reached only after every check above passes, so Success is logged once, just before
            // navigating to the cart.
            sendFirebaseLogEvent(
                AcFireBaseAnalytics.getHomePhysicalProductRedeemEvent(
                    viewModel.currentPhysicalProduct.value?.id ?: -1,
                    FirebaseEventParamValue.Success
                )
            )

            this.navigate(R.id.action_physicalProductFragment_to_physicalProductCartFragment)
        }
    }

    /**
     * Resets the message before observing, so an alert left from an earlier view is not shown
     * again. An empty string hides the panel by sliding it down by its own height plus the bottom
     * buy bar's height and fading it out. Any other text slides the panel back to 0 and fades it
     * to the default alpha. Both animations take 300 ms.
     */
    private fun bottomSlidePopAlert() {
        viewModel.slideUpAlertMessage = ""
        viewModel.bottomSlideAlert.observe(viewLifecycleOwner) {
            binding.tvPhysicalProductBottomPopOutAlert.text = it
            if (it == "") {
                binding.clPhysicalProductBottomPopOutAlert.animate()
                    .translationY(binding.clPhysicalProductBottomPopOutAlert.height.toFloat() + binding.clBottomBuyPhysicalProduct.height)
                    .alpha(0.0f)
                    .setDuration(300L)
            } else {
                binding.clPhysicalProductBottomPopOutAlert.animate()
                    .translationY(0f)
                    .alpha(DEFAULT_BOTTOM_SLIDE_UP_ALERT_VIEW_ALPHA)
                    .setDuration(300L)
            }
        }
    }

    private fun callShareText(sharingType: SharingType, url: String) {
        Sharing.shareText(requireActivity(), sharingType, url)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and without attaching; the fragment manager adds the returned
        // root to the container.
        binding = PhysicalProductFragmentBinding.inflate(inflater, null, false)
        return binding.root
    }

    /**
     * Reloads the static rule page and re-requests the product. The product view is then redrawn
     * by the currentPhysicalProduct observer.
     */
    override fun reloadPage() {
        binding.webviewRedeemRule.loadUrl(getString(R.string.url_physical_product_rule))
        viewModel.getPhysicalProductById()
    }

    override fun initViewModel() {
        val application = requireActivity().application
        val physicalProductViewModelFactory =
            PhysicalProductViewModelFactory(application)
        viewModel = ViewModelProvider(requireActivity(), physicalProductViewModelFactory)
            .get(PhysicalProductViewModel::class.java)
        // Runs on every initViewModel, so the shared activity-scoped instance picks up this
        // fragment's arguments each time.
        viewModel.setArgument(requireArguments())
    }

    override fun onResume() {
        super.onResume()
        // Registers this page for analytics on every resume, not only the first.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.PhysicalProduct)
    }

    /**
     * A null product leaves the current view unchanged.
     */
    private fun showCurrentPhysicalProductOnView(physicalProduct: BuyItem?) {
        physicalProduct?.let { item ->
            binding.tvPhysicalProductTitle.text = item.name

            binding.tvPhysicalProductCoinValue.text = item.getCoinString()
            binding.tvPhysicalProductDescValue.text = item.description
            binding.tvPhysicalProductHowToValue.text = item.feature
            binding.tvPhysicalProductFormatValue.text = item.format

            Utils.showDebugIdOnTextView(
                requireContext(),
                mainViewModel.showDeveloperUI.value,
                item.id,
                binding.tvDeveloperId
            )
            // Only a null description hides the label and value; an empty string still shows them.
            if (item.description == null) {
                binding.tvPhysicalProductDesc.isVisible = false
                binding.tvPhysicalProductDescValue.isVisible = false
            }
            // Sold-out stock at 0 greys the button, hides its icon and shows the count. Anything
            // up to 50, including negatives, shows the price and the remaining count. Above 50 the
            // count is hidden. Examples: 12 left shows "12", while 51 left hides the count.
            when (item.buysRemaining) {
                0 -> {
                    binding.clBuyPhysicalProduct.setBackgroundResource(R.drawable.default_full_button_unclickable)
                    binding.ivBuyPhysicalProduct.isVisible = false
                    binding.tvBuyPhysicalProduct.text =
                        getString(R.string.home_buy_item_sold_out)
                    binding.tvPhysicalProductRemain.text =
                        getString(R.string.home_item_how_much, item.buysRemaining)
                    binding.tvPhysicalProductRemain.isVisible = true
                }
                // Low stock: show how many are left
                in Int.MIN_VALUE..50 -> {
                    binding.clBuyPhysicalProduct.setBackgroundResource(R.drawable.default_full_button_clickable)
                    binding.tvBuyPhysicalProduct.text = item.getCoinString()
                    binding.ivBuyPhysicalProduct.isVisible = true
                    binding.tvPhysicalProductRemain.isVisible = true
                    binding.tvPhysicalProductRemain.text =
                        getString(R.string.home_item_how_much, item.buysRemaining)

                }
                else -> {
                    binding.clBuyPhysicalProduct.setBackgroundResource(R.drawable.default_full_button_clickable)
                    binding.tvBuyPhysicalProduct.text = item.getCoinString()
                    binding.ivBuyPhysicalProduct.isVisible = true
                    binding.tvPhysicalProductRemain.isVisible = false
                }
            }

            // Loads the image only when a URL is present; otherwise the image view keeps whatever
            // it already shows.
            item.imageUrl?.let { url ->
                Picasso.get().load(url)
                    .into(binding.ivPhysicalProductImage)
            }
            // Content images are added into the linear layout by HBLayoutUtils using this
            // fragment's inflater.
            item.contentImageUrls?.let {
                HBLayoutUtils.addBuyItemImageIntoLayout(
                    requireContext(),
                    it,
                    binding.llPhysicalProductContentImageUrls,
                    this.layoutInflater
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomSlidePopAlert()

        mainViewModel.setMenuDown()

        // A downward swipe closes the page by clicking the back button, but only when the base
        // class's position check agrees. The other three swipe directions are ignored.
        binding.nsPhysicalProduct.setOnTouchListener(HBSwipeDetector(object :
            HBSwipeDetectorListener {
            override fun onTopToBottomSwipe() {
                if (isPositionNeedToClosePage()) {
                    binding.clPhysicalProductBack.callOnClick()
                }
            }

            override fun onBottomToTopSwipe() {}
            override fun onLeftToRightSwipe() {}
            override fun onRightToLeftSwipe() {}
        }))

        // Records every scroll position in the base class through setSavedScrollY.
        binding.nsPhysicalProduct.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            setSavedScrollY(scrollY)
        })

        binding.clPhysicalProductBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Consumes the reload request by resetting it to false after reloading. Without the reset,
        // a new view observing the shared view model would reload again for the same request.
        viewModel.needReload.observe(viewLifecycleOwner) {
            if (it) {
                reloadPage()
                viewModel.setNeedReload(false)
            }
        }
        binding.clBuyPhysicalProduct.setOnClickListener(buyItemListener)
        binding.ivPhysicalProductLineShare.setOnClickListener(sharingClickListener)
        binding.ivPhysicalProductFacebookShare.setOnClickListener(sharingClickListener)
        // Registered after the click listeners, so an already-loaded product is drawn as soon as
        // observation starts.
        viewModel.currentPhysicalProduct.observe(viewLifecycleOwner) {
            showCurrentPhysicalProductOnView(it)
        }

        viewModel.clearUpWalletPhysicalProductBody()

        // Read once when the view is created; later changes to buyButtonShowing do not update the
        // bottom bar.
        if (viewModel.buyButtonShowing) {
            binding.clBottomBuyPhysicalProduct.isVisible = true
        } else {
            binding.clBottomBuyPhysicalProduct.isVisible = false
        }
    }

}
