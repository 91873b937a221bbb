/*
 * Shows the detail page for one wallet coupon: its brand, name, SKU code, validity text and a QR
 * code or barcode image. From this page the user can copy the code, open an online shop, view the
 * coupon's product or confirm using the coupon. initViewModel builds the view model from the
 * fragment arguments. In onViewCreated, the isOnline observer picks the online or physical-store
 * layout and sets the bottom bar's visibility. The currentUser observer finds the coupon whose id
 * matches and stores it in viewModel.currentWalletCoupon, and the click handlers and
 * onDialogResult all read that stored coupon. Confirming in the dialog (request code 1005) logs an
 * analytics event and calls updateProfileWalletCoupon.
 */
package com.talvinor.healthbuy.ui.fragment.profile.wallet.coupon.desc

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.MyCouponDetailFragmentBinding
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.HBDialogButtonClicked
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.repository.model.WalletCoupon
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics

class MyCouponDetailFragment : HBBaseFragment() {

    private lateinit var binding: MyCouponDetailFragmentBinding
    private lateinit var viewModel: MyCouponDetailViewModel

    /**
     * The view model is scoped to this fragment and built by a factory that takes the application.
     * It receives the fragment arguments, which are null if none were set.
     */
    override fun initViewModel() {
        val application = requireActivity().application
        val viewModelFactory = MyCouponDetailViewModelFactory(application)
        viewModel = ViewModelProvider(this, viewModelFactory)[MyCouponDetailViewModel::class.java]
        viewModel.setArgument(arguments)
    }

    override fun onResume() {
        super.onResume()
        // Registers this page with the shared main view model on every resume, not only the first.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.ProfileWalletCouponDetail)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyCouponDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun reloadPage() {
    }

    /**
     * Both layouts make clBarcode visible. The currentUser observer may hide it again, depending
     * on the coupon's displayType, once the bitmap is ready.
     */
    private fun showPhysicalStoreLayout() {
        binding.tvUseCoupon.text =
            getString(R.string.profile_coupon_wallet_normal_shop_use_coupon)
        binding.clBarcode.visibility = View.VISIBLE
        binding.ivCopyToClipboard.visibility = View.GONE
        binding.clEShopCopyAndGo.visibility = View.GONE
    }

    /**
     * The online layout adds the copy icon and the copy-and-go button, which the physical-store
     * layout hides.
     */
    private fun showOnlineStoreLayout() {
        binding.tvUseCoupon.text = getString(R.string.profile_coupon_wallet_eshop_use_coupon)
        binding.clBarcode.visibility = View.VISIBLE
        binding.clEShopCopyAndGo.visibility = View.VISIBLE
        binding.ivCopyToClipboard.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.setMenuDown()
        // Copy-and-go does nothing when skuCode is null. With a code but no buyItem.url, the code
        // is copied, but no event is logged and no browser opens. With both present, the code is
        // copied, an online-use event is logged (a null singleUse counts as false), and the url
        // opens outside the app.
        binding.clEShopCopyAndGo.setOnClickListener {
            viewModel.currentWalletCoupon.skuCode?.let {
                Utils.copyTextToClipboard(requireContext(), it)
                viewModel.currentWalletCoupon.buyItem.url?.let { url ->
                    sendFirebaseLogEvent(
                        AcFireBaseAnalytics
                            .getProfileCouponUseOnlineEvent(
                                viewModel.currentWalletCoupon.buyItem.id,
                                viewModel.currentWalletCoupon.buyItem.singleUse ?: false
                            )
                    )
                    Utils.openOutAppBrowserWithUrl(requireActivity(), url)
                }

            }
        }

        // Toggles the "copied" banner. The view model decides when showCopied turns true or false.
        viewModel.showCopied.observe(viewLifecycleOwner) { show ->
            when (show) {
                true -> {
                    binding.clCopied.visibility = View.VISIBLE
                }
                false -> {
                    binding.clCopied.visibility = View.GONE
                }
            }
        }

        // Copies the code without leaving the app and asks the view model to show the banner. It
        // does nothing when skuCode is null.
        binding.ivCopyToClipboard.setOnClickListener {
            viewModel.currentWalletCoupon.skuCode?.let {
                Utils.copyTextToClipboard(requireContext(), it)
                viewModel.showCopiedView()
            }
        }

        // On an active page, singleUse true keeps the bottom bar and hides the single-use label.
        // False shows the label and hides the bottom bar, and null leaves the page. An inactive
        // (history) page never shows the bottom bar. The store layout below is applied in every
        // case, even after leaving is requested.
        viewModel.isOnline.observe(viewLifecycleOwner) { isOnLine ->
            if (viewModel.isPageActive) {
                binding.clBottom.visibility = View.VISIBLE
                when (viewModel.currentWalletCoupon.buyItem.singleUse) {
                    true -> {
                        binding.tvSingleUse.visibility = View.GONE
                    }
                    false -> {
                        binding.tvSingleUse.visibility = View.VISIBLE
                        binding.clBottom.visibility = View.GONE
                    }
                    else -> {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }

            } else {
                binding.clBottom.visibility = View.GONE
            }

            when (isOnLine) {
                true -> {
                    showOnlineStoreLayout()
                }
                false -> {
                    showPhysicalStoreLayout()
                }
            }
        }

        // An active page reads the wallet's active coupons, and an inactive page reads its history
        // coupons.
        mainViewModel.currentUser.observe(viewLifecycleOwner) { currentUser ->
            val walletCoupons: List<WalletCoupon>
            if (viewModel.isPageActive) {
                binding.clBottom.visibility = View.VISIBLE
                // A null list is not loaded yet and leaves the page as it is. A missing coupon in
                // a non-null list instead closes the page below.
                walletCoupons = currentUser.wallet.activeCoupons ?: return@observe
            } else {
                binding.clBottom.visibility = View.GONE
                walletCoupons = currentUser.wallet.historyCoupons ?: return@observe
            }

            // Leave the page when the current coupon is no longer in the list
            var backToMain = true
            // The scan has no break, so if ids repeat, the last match wins and its fields are the
            // ones shown. For example, with ids [3, 7, 7] and currentWalletCouponId 7, the third
            // entry is stored. With an empty list, nothing matches and the page closes.
            walletCoupons.forEach {
                if (it.id == viewModel.currentWalletCouponId) {
                    backToMain = false
                    viewModel.currentWalletCoupon = it
                    binding.tvWalletCouponBrandName.text = it.buyItem.sponsorName
                    binding.tvWalletCouponName.text = it.buyItem.name
                    binding.tvWalletCouponSkuCode.text = it.skuCode
                    // The image and its container visibility change only once the bitmap is ready.
                    // Until then they keep whatever the layout functions set. displayType must
                    // equal "QRCODE" or "BARCODE" exactly, and any other value hides both
                    // containers.
                    if (viewModel.isBarCodeBitmapReady) {
                        when(it.buyItem.displayType){
                            "QRCODE" -> {
                                binding.clQrcode.visibility = View.VISIBLE
                                binding.clBarcode.visibility = View.GONE
                                binding.ivWalletCouponQrcode.setImageBitmap(viewModel.barCodeBitmap)
                            }
                            "BARCODE" -> {
                                binding.clQrcode.visibility = View.GONE
                                binding.clBarcode.visibility = View.VISIBLE
                                binding.tvWalletCouponBarcode.text = it.skuCode
                                binding.ivWalletCouponBarcode.setImageBitmap(viewModel.barCodeBitmap)
                            }
                            else -> {
                                binding.clQrcode.visibility = View.GONE
                                binding.clBarcode.visibility = View.GONE
                            }
                        }
                    }

                    // The validity text is set on every match, whether or not the bitmap is ready.
                    binding.tvWalletCouponActiveTime.text = it.buyItem.getMyBuyItemAvailableString(requireContext())
                }
            }
            if (backToMain) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        binding.clProfileCouponWalletBarcodeBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Opens the product page for the coupon's buyItem id with the buy button hidden.
        binding.clBarcodeCouponDetail.setOnClickListener{
            val bundle = Bundle()
            bundle.putInt("detail_id", viewModel.currentWalletCoupon.buyItem.id)
            bundle.putBoolean("buy_button_show", false)
            navigate(R.id.action_profileCouponWalletBarcodeFragment_to_couponFragment, bundle)
        }

        // When checkInternetConnection returns false, the tap is ignored and no dialog appears.
        binding.clUseCoupon.setOnClickListener {
            if (!mainViewModel.checkInternetConnection()) {
                return@setOnClickListener
            }
            // Request code 1005 is the value onDialogResult checks to find this dialog's answer.
            val dialogObject: HBDialogObject = HBDialogObject.createHBDialogObjectForDoubleButtonAllWhiteStyle(
                buttonDoubleLeftText = getString(R.string.alert_dialog_bottom_button_cancel),
                buttonDoubleRightText = getString(R.string.alert_dialog_bottom_button_use),
                mediumTextString = getString(R.string.alert_dialog_message_sure_to_use_coupon),
                requestCode = 1005,
            )

            // Showing after the fragment state is saved throws IllegalStateException. That case is
            // caught, logged and sent to Crashlytics, and no dialog is shown.
            try {
                HBAlertDialogFragment.newInstance(dialogObject).show(childFragmentManager, "")
            } catch (e: IllegalStateException) {
                Log.e("MyCouponDetailUI","the dialog show is after save , so should not show.")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Only request code 1005 is handled here. resultCode is compared with the ordinals of
     * HBDialogButtonClicked, and any other result is ignored.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogResult(requestCode, resultCode, data)
        if (requestCode == 1005) {
            when (resultCode) {
                // The right button ("use") logs a confirm event, counting the coupon as online
                // when buyItem.url is non-null. It then asks the view model to update the wallet
                // coupon.
                HBDialogButtonClicked.DoubleRight.ordinal -> {
                    sendFirebaseLogEvent(
                        AcFireBaseAnalytics
                            .getProfileWalletCouponUseCloseConfirmEvent(
                                itemId = viewModel.currentWalletCoupon.buyItem.id,
                                singleUse = viewModel.currentWalletCoupon.buyItem.singleUse ?: false,
                                online = viewModel.currentWalletCoupon.buyItem.url != null
                            )
                    )
                    viewModel.updateProfileWalletCoupon()
                }
                // The left button ("cancel") only logs a cancel event and leaves the coupon
                // unchanged.
                HBDialogButtonClicked.DoubleLeft.ordinal -> {
                    sendFirebaseLogEvent(
                        AcFireBaseAnalytics
                            .getProfileWalletCouponUseCloseCancelEvent(
                                itemId = viewModel.currentWalletCoupon.buyItem.id,
                                singleUse = viewModel.currentWalletCoupon.buyItem.singleUse ?: false,
                                online = viewModel.currentWalletCoupon.buyItem.url != null
                            )
                    )
                }
            }
        }
    }
}
