/*
 * Shows one coupon's detail page and runs its purchase flow. onViewCreated passes the fragment
 * arguments to CouponViewModel, and every emission of currentCoupon redraws the page. The buy
 * button checks stock, ownership and coins, then opens a confirmation dialog with request code
 * 1008. A confirm in onDialogResult calls buyCouponById, and the resulting currentResult reloads
 * the coupon and shows either a success dialog (request code 1007) or an error message. A bottom
 * slide-up alert follows bottomSlideAlert, with the empty string as its hidden state, and
 * analytics events carry the coupon id, or -1 when none is loaded.
 */
package com.talvinor.healthbuy.ui.fragment.home.coupon

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.CouponFragmentBinding
import com.talvinor.healthbuy.mainactivity.DEFAULT_BOTTOM_SLIDE_UP_ALERT_VIEW_ALPHA
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebaseEventParamValue
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.HBDialogButtonClicked
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.repository.model.HBDialogStringBuilder
import com.talvinor.healthbuy.repository.model.SummaryType
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.DeepLinkManager
import com.talvinor.healthbuy.utils.HBLayoutUtils
import com.talvinor.healthbuy.utils.HBSwipeDetector
import com.talvinor.healthbuy.utils.HBSwipeDetectorListener
import com.talvinor.healthbuy.utils.Sharing
import com.talvinor.healthbuy.utils.SharingType
import com.talvinor.healthbuy.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso
import org.jsoup.Jsoup

class CouponFragment : HBBaseFragment() {

    /**
     * Assigned in initViewModel. onViewCreated and every listener read it, so initViewModel must
     * run before the view is set up, or the lateinit access throws.
     */
    private lateinit var viewModel: CouponViewModel
    /**
     * Assigned in onCreateView and used by every listener and observer below, so none of them may
     * run before the view is inflated.
     */
    private lateinit var binding: CouponFragmentBinding

    override fun initViewModel() {
        val factory = CouponViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(this, factory)[CouponViewModel::class.java]
    }

    /**
     * Fetches the current coupon again by id. The purchase-result observer also calls it, so stock
     * and coin values shown on the page catch up after a buy.
     */
    override fun reloadPage() {
        viewModel.getCouponById()
    }

    override fun onResume() {
        super.onResume()
        // Registers the Coupon page with the main view model on each resume. onDialogResult later
        // asks the main view model for the last page when it logs navigation to the wallet.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.Coupon)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with no parent and attachToRoot false; the fragment framework attaches the
        // returned root itself.
        binding = CouponFragmentBinding.inflate(inflater, null, false)
        return binding.root
    }

    /**
     * The request codes match the dialogs this class shows: 1007 is the success dialog and 1008 is
     * the buy confirmation. Result codes are compared with HBDialogButtonClicked ordinals, and any
     * other code or button is ignored.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogResult(requestCode, resultCode, data)
        when (requestCode) {
            1007 -> {
                if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                    sendFirebaseLogEvent(
                        AcFireBaseAnalytics.getCouponRedeemFinishEvent(viewModel.currentCoupon.value?.id ?: -1))
                } else if (resultCode == HBDialogButtonClicked.DoubleLeft.ordinal) {
                    sendFirebaseLogEvent(
                        AcFireBaseAnalytics.getNavigateEvent(viewModel.currentCoupon.value?.id ?: -1, mainViewModel.getLastFirebasePagesWithTargetPage(FirebasePages.ProfileWalletCoupon)))
                    mainViewModel.startDeepLinkWithUri(DeepLinkManager.getProfileCouponWalletDeepLinkUri(requireContext()))
                }
            }
            // 1008 is the request code of the buy confirmation dialog. Its right ("buy") button
            // starts the purchase and its left ("cancel") button only logs the cancel.
            1008 -> {
                if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                    sendFirebaseLogEvent(
                        AcFireBaseAnalytics.getCouponRedeemConfirmEvent(viewModel.currentCoupon.value?.id ?: -1))
                    viewModel.buyCouponById()
                } else if (resultCode == HBDialogButtonClicked.DoubleLeft.ordinal) {
                    sendFirebaseLogEvent(
                        AcFireBaseAnalytics.getCouponRedeemCancelEvent(viewModel.currentCoupon.value?.id ?: -1))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Needs both forms of the map address, from getMapAddress(true) and getMapAddress(false). If
     * either is null it returns before logging the click or navigating, so the map row does
     * nothing for such a coupon.
     */
    private fun clickedToMap() {
        val couponItem = viewModel.currentCoupon.value ?: return

        val bundle = Bundle()
        val mapKey = couponItem.getMapAddress(true)
        val googleMapKey = couponItem.getMapAddress(false)
        if (mapKey == null || googleMapKey == null) {
            return
        }
        sendFirebaseLogEvent(AcFireBaseAnalytics.getMapButtonClickedEvent(viewModel.currentCoupon.value?.id ?: -1))

        bundle.putInt("map_item_id", couponItem.id)
        bundle.putString("map_fragment_address_key", mapKey)
        bundle.putString("open_google_map_address_key", googleMapKey)
        navigate(R.id.action_couponFragment_to_storeMapFragment, bundle)
    }

    /**
     * The target is the href of the first anchor in the summary HTML. For a summary of `<p><a
     * href="x">y</a></p>` the url becomes x. With no summary, no anchor or an empty href, the url
     * stays empty and no browser opens.
     */
    private fun clickToHtml() {
        val couponItem = viewModel.currentCoupon.value ?: return

        var url = ""
        couponItem.summary?.let {
            val doc = Jsoup.parse(it)
            val aTag = doc.getElementsByTag("a").first()
            aTag?.let {
                url = it.attr("href")
            }
        }
        if (url.isNotEmpty()) {
            Utils.openOutAppBrowserWithUrl(requireActivity(), url)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without an argument bundle, so
        // navigation to this page must always supply one.
        val bundle = requireArguments()
        viewModel.setArgument(bundle)
        mainViewModel.setMenuDown()

        // Called before the buy listener is set, so the alert observer is in place before any
        // check can post a message.
        bottomSlidePopAlert()

        binding.nsCouponDetail.setOnTouchListener(HBSwipeDetector(object :
            HBSwipeDetectorListener {
            override fun onRightToLeftSwipe() {
            }

            override fun onLeftToRightSwipe() {
            }

            // A downward swipe closes the page only when isPositionNeedToClosePage allows it. It
            // reuses the back button's click handler, so both paths go through the same back
            // dispatch.
            override fun onTopToBottomSwipe() {
                if (!isPositionNeedToClosePage()) {
                    return
                }
                binding.clCouponBack.callOnClick()
            }

            override fun onBottomToTopSwipe() {
            }
        }))

        // Every vertical scroll change is passed to setSavedScrollY; the horizontal and old
        // positions are ignored.
        binding.nsCouponDetail.setOnScrollChangeListener(View.OnScrollChangeListener { _: View,
                                                           _: Int,
                                                           scrollY: Int,
                                                           _: Int,
                                                           _: Int ->
            setSavedScrollY(scrollY)
        })

        // Compared with false, so a null value keeps the bottom buy bar visible, as true does.
        if (viewModel.buyButtonShow == false) {
            binding.clBottomBuyCoupon.visibility = View.GONE
        }

        binding.llCouponLinkLine.setOnClickListener {
            viewModel.currentCoupon.value?.let {
                // The link row only responds when the summary type is HTML, because clickToHtml
                // parses the summary as HTML to find its link.
                if (it.summaryType == SummaryType.HTML) {
                    clickToHtml()
                }
            }
        }
        binding.llCouponMapLine.setOnClickListener {
            clickedToMap()
        }

        // A null emission is ignored and the page keeps its previous content. Each non-null coupon
        // rewrites every text field from scratch.
        viewModel.currentCoupon.observe(viewLifecycleOwner, Observer { item ->
            item?.let {
                binding.tvCouponTitle.text = it.name
                binding.tvCouponCoinValue.text = it.coinString
                binding.tvCouponSubTitle.text = it.subTitle
                binding.llCouponLinkLine.visibility =
                    if (it.summaryString.isEmpty()) View.GONE else View.VISIBLE
                binding.tvLinkMessage.text = it.summaryString
                binding.tvUseInfoString.text = it.getUsageString(requireContext())
                binding.tvCouponTimeLimitValue.text = it.getBuyItemStartEndString(requireContext())
                binding.tvCouponActiveLimitValue.text =
                    it.getHomeBuyItemAvailableString(requireContext())
                binding.tvCouponHowToValue.text = it.description
                Utils.showDebugIdOnTextView(
                    requireContext(),
                    mainViewModel.showDeveloperUI.value,
                    it.id,
                    binding.tvDeveloperId
                )

                // A null description hides both the how-to title and its value, so no empty
                // section is left on the page.
                if (it.description == null) {
                    binding.tvCouponHowToTitle.visibility = View.GONE
                    binding.tvCouponHowToValue.visibility = View.GONE
                }

                if (it.mapShowing) {
                    binding.llCouponMapLine.visibility = View.VISIBLE

                    // Location.distanceBetween writes the distance in meters into results[0], and
                    // that distance goes into the address text. Without a current location, the
                    // text is built with null. Without a store location, the address text is not
                    // set at all.
                    it.location?.let { storeLocation ->
                        mainViewModel.currentLocation.value?.location?.let { currentLocation ->
                            val results = FloatArray(3)
                            // TODO: for debug
                            Log.i("CouponUI", "================================================================= start")
                            Log.i("CouponUI", "Location currentLocation.latitude:${currentLocation.latitude} currentLocation.longitude:${currentLocation.longitude}")
                            Log.i("CouponUI", "Location storeLocation.latitude:${storeLocation.latitude} storeLocation.longitude:${storeLocation.longitude}")
                            Log.e("CouponUI", "================================================================= end")
                            Location.distanceBetween(
                                currentLocation.latitude,
                                currentLocation.longitude,
                                storeLocation.latitude,
                                storeLocation.longitude,
                                results
                            )
                            binding.tvMapAddressWithDistance.text =
                                it.getMapLocationString(results[0].toDouble())
                        } ?: run {
                            binding.tvMapAddressWithDistance.text = it.getMapLocationString(null)
                        }
                    }
                } else {
                    binding.llCouponMapLine.visibility = View.GONE
                }

                // Remaining stock sets the buy button state. Null hides the count and leaves the
                // button clickable. 0 shows the sold-out label with the unclickable background and
                // a count of 0. A value from 1 to 50, such as 12, shows the count. Any value above
                // 50, such as 51, hides the count. Every nonzero value keeps the coin price on the
                // button.
                it.buysRemaining?.let { remainQty ->
                    if (remainQty != 0) {
                        if (remainQty > 50) {
                            binding.tvCouponRemain.visibility = View.GONE
                            binding.tvBuyCoupon.text = it.coinString

                            binding.clBuyCoupon.setBackgroundResource(R.drawable.default_full_button_clickable)
                            binding.ivBuyCoupon.visibility = View.VISIBLE
                        } else {
                            binding.tvCouponRemain.visibility = View.VISIBLE
                            binding.tvCouponRemain.text = this.getString(R.string.home_item_how_much, remainQty)

                            binding.clBuyCoupon.setBackgroundResource(R.drawable.default_full_button_clickable)
                            binding.tvBuyCoupon.text = it.coinString
                            binding.ivBuyCoupon.visibility = View.VISIBLE
                        }

                    } else {
                        binding.clBuyCoupon.setBackgroundResource(R.drawable.default_full_button_unclickable)
                        binding.ivBuyCoupon.visibility = View.GONE

                        binding.tvBuyCoupon.text = this.getString(R.string.home_buy_item_sold_out)
                        binding.tvCouponRemain.text =
                            this.getString(R.string.home_item_how_much, remainQty)
                        binding.tvCouponRemain.visibility = View.VISIBLE
                    }
                } ?: run {
                    binding.clBuyCoupon.setBackgroundResource(R.drawable.default_full_button_clickable)
                    binding.tvBuyCoupon.text = it.coinString
                    binding.ivBuyCoupon.visibility = View.VISIBLE

                    binding.tvCouponRemain.visibility = View.GONE
                }

                it.imageUrl?.let { imageUrl ->
                    Picasso.get().load(imageUrl).into(binding.ivCouponImage)
                }

                // contentImageUrls is passed to HBLayoutUtils as one string, which builds the
                // content images into llCouponContentImageUrls.
                it.contentImageUrls?.let { imageUrlsString ->
                    HBLayoutUtils.addBuyItemImageIntoLayout(
                        requireContext(),
                        imageUrlsString,
                        binding.llCouponContentImageUrls,
                        layoutInflater
                    )
                }
            }
        })

        // Both share icons use one listener, which chooses the share type by comparing the clicked
        // view's id.
        binding.ivCouponLineShare.setOnClickListener(sharingClickListener)
        binding.ivCouponFacebookShare.setOnClickListener(sharingClickListener)

        binding.clCouponBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // A null result is ignored. Result codes 200 and 201 count as a successful purchase. Any
        // other code shows the exchange-failed message through the main view model.
        viewModel.currentResult.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                return@Observer
            }
            reloadPage()
            if (it.resultCode == 200 || it.resultCode == 201)
            {
                val hbDialogObject = HBDialogObject(
                    HBDialogButtonType.Double
                )
                hbDialogObject.setButtonDoubleLeftText(
                    HBDialogStringBuilder(
                        getString(R.string.alert_dialog_bottom_button_go_check),
                        R.color.green_20BEB2
                    )
                )
                hbDialogObject.setButtonDoubleRightText(
                    HBDialogStringBuilder(
                        getString(R.string.alert_dialog_bottom_button_i_see),
                        R.color.green_20BEB2
                    )
                )
                hbDialogObject.setMediumTextString(getString(R.string.alert_dialog_exchange_success_message))
                hbDialogObject.setLottieFileName(getString(R.string.check_mark_json_file_name))
                // Request code 1007 routes this dialog's button presses to the first branch of
                // onDialogResult.
                hbDialogObject.setRequestCode(1007)

                // show throws IllegalStateException if the fragment's state is already saved. The
                // exception is logged and sent to Crashlytics instead of crashing, and no dialog
                // appears.
                try {
                    val dialog = HBAlertDialogFragment.newInstance(hbDialogObject)
                    dialog.show(this.childFragmentManager, "")
                } catch (e: java.lang.IllegalStateException) {
                    Log.e("CouponUI", "the dialog show is after save , so should not show.")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            else {
                mainViewModel.setInternetErrorMessage(getString(R.string.alert_dialog_exchange_failed_message))
                reloadPage()
            }
            mainViewModel.clearCurrentResult()
        })

        // Checks run in order: stock first, then connectivity, then the user's wallet, then the
        // confirmation dialog. At 0 remaining the click only logs OutOfStock, because the button
        // already reads sold out. With no current user, the wallet checks are skipped and the
        // confirmation still opens.
        binding.clBuyCoupon.setOnClickListener {
            viewModel.currentCoupon.value?.let{ coupon ->
                coupon.buysRemaining?.let { remainQty ->
                    if (remainQty == 0) {
                        val logEvent = AcFireBaseAnalytics.getCouponStatusEvent(coupon.id, FirebaseEventParamValue.OutOfStock)
                        sendFirebaseLogEvent(logEvent)
                        return@setOnClickListener
                    }

                }

                if (mainViewModel.checkInternetConnection()) {
                    mainViewModel.currentUser.value?.let { user ->
                        if (!user.isDefaultUser && coupon.singleUse != true) {
                            user.wallet.coupons.forEach { walletCoupon ->
                                if (walletCoupon.buyItem.id == coupon.id)
                                {
                                    val confirmMessage = this.getString(R.string.home_coupon_got_this_single_use_coupon)
                                    viewModel.setSlideUpAlertMessage(confirmMessage)

                                    val logEvent = AcFireBaseAnalytics.getCouponStatusEvent(coupon.id, FirebaseEventParamValue.AlreadyBought)
                                    sendFirebaseLogEvent(logEvent)
                                    return@setOnClickListener
                                }
                            }
                        }

                        // A coupon costing 300 coins with 250 in the wallet shows the not-enough
                        // alert and logs NotEnoughCoins. An equal balance passes.
                        if (coupon.coinValue > user.wallet.coinQuantity) {
                            val confirmMessage = this.getString(R.string.bottom_alert_health_coin_not_enough)
                            viewModel.setSlideUpAlertMessage(confirmMessage)

                            val logEvent = AcFireBaseAnalytics.getCouponStatusEvent(coupon.id, FirebaseEventParamValue.NotEnoughCoins)
                            sendFirebaseLogEvent(logEvent)
                            return@setOnClickListener
                        }
                    }

                    // Success is logged when the confirmation opens, before the user confirms.
                    // Confirm and cancel are logged separately in onDialogResult.
                    val logEvent = AcFireBaseAnalytics.getCouponStatusEvent(coupon.id, FirebaseEventParamValue.Success)
                    sendFirebaseLogEvent(logEvent)

                    // Request code 1008 routes the answer to onDialogResult. There the right
                    // ("buy") button starts the purchase and the left ("cancel") button logs the
                    // cancel.
                    val confirmObject = HBDialogObject.createHBDialogObjectForDoubleButtonAllWhiteStyle(
                        this.getString(R.string.alert_dialog_bottom_button_cancel),
                        this.getString(R.string.home_item_buy),
                        this.getString(R.string.alert_dialog_confirm_exchange_coupon_message),
                        1008
                    )
                    try {
                        val dialog = HBAlertDialogFragment.newInstance(confirmObject)
                        dialog.show(this.childFragmentManager, "")
                    } catch (e: java.lang.IllegalStateException) {
                        Log.e("CouponUI", "the dialog show is after save , so should not show.")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }

    }

    /**
     * This property is built when the fragment is constructed, but it reads binding only when
     * clicked, after the view exists. When checkInternetConnection returns false, the click does
     * nothing here.
     */
    private val sharingClickListener = View.OnClickListener {
        if (!mainViewModel.checkInternetConnection()) {
            return@OnClickListener
        }
        when (it.id) {
            // Both share branches send the same coupon deep link, built from the coupon id, and
            // differ only in the SharingType.
            binding.ivCouponLineShare.id -> {
                viewModel.currentCoupon.value?.let { item ->
                    callShareText(
                        SharingType.Line,
                        DeepLinkManager.getHomeCouponUri(requireContext(), item.id.toString())
                            .toString()
                    )
                }
            }
            binding.ivCouponFacebookShare.id -> {
                viewModel.currentCoupon.value?.let { item ->
                    callShareText(
                        SharingType.Facebook,
                        DeepLinkManager.getHomeCouponUri(requireContext(), item.id.toString())
                            .toString()
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * Hands the text to Sharing.shareText with the activity as context.
     */
    private fun callShareText(name: SharingType, url: String) {
        Sharing.shareText(requireActivity(), name, url)
    }

    /**
     * The message is cleared to the empty string before observing, which is the alert's hidden
     * state.
     */
    private fun bottomSlidePopAlert() {
        viewModel.setSlideUpAlertMessage("")
        viewModel.bottomSlideAlert.observe(viewLifecycleOwner) { message ->
            binding.tvCouponBottomPopOutAlert.text = message
            // An empty message slides the alert down by its own height plus the buy bar's height
            // and fades it to 0 over 300 ms. Any other text slides it back to 0 at
            // DEFAULT_BOTTOM_SLIDE_UP_ALERT_VIEW_ALPHA. The text is set first in both cases.
            if (message == "") {
                binding.clCouponBottomPopOutAlert.animate()
                    .translationY(binding.clCouponBottomPopOutAlert.height.toFloat() + binding.clBottomBuyCoupon.height)
                    .alpha(0.0f)
                    .setDuration(300)
            } else {
                binding.clCouponBottomPopOutAlert.animate().translationY(0f).alpha(DEFAULT_BOTTOM_SLIDE_UP_ALERT_VIEW_ALPHA)
                    .setDuration(300)
            }
        }

    }

}
