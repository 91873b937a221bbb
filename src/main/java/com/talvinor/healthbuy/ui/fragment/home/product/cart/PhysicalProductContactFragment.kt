/*
 * Shows the confirmation step for redeeming a physical product: the product's name and coin value
 * and the contact details to ship to. All of these come from a PhysicalProductViewModel shared at
 * activity scope, so they are the values set by the screens before this one. Tapping buy starts
 * loading, asks the view model to buy, and detaches its own listener. The outcome then arrives
 * through productBuyResult. Status 200 or 201 opens a two-button success dialog whose answer comes
 * back through onDialogResult; any other status shows an error and returns to the product screen.
 */
package com.talvinor.healthbuy.ui.fragment.home.product.cart

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.PhysicalProductContactFragmentBinding
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.HBDialogButtonClicked
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.repository.model.HBDialogStringBuilder
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.home.product.PhysicalProductViewModel
import com.talvinor.healthbuy.ui.fragment.home.product.PhysicalProductViewModelFactory
import com.talvinor.healthbuy.utils.DeepLinkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PhysicalProductContactFragment : HBBaseFragment() {

    private lateinit var binding: PhysicalProductContactFragmentBinding
    private lateinit var viewModel: PhysicalProductViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhysicalProductContactFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViewModel() {
        val factory = PhysicalProductViewModelFactory(requireActivity().application)
        // Scoped to requireActivity() rather than this fragment, so this screen gets the same
        // instance that the product screens filled; a fragment-scoped provider would hand back a
        // separate instance.
        viewModel = ViewModelProvider(requireActivity(), factory).get(PhysicalProductViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Registers this page with the main view model's analytics page list each time the
        // fragment resumes.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.PhysicalProductContactConfirm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clPhysicalProductConfirmBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.clPhysicalProductEdit.setOnClickListener {
            // The event uses the current product id, or -1 when no product is set.
            sendFirebaseLogEvent(
                AcFireBaseAnalytics.getHomePhysicalProductRedeemContactEditEvent(
                    viewModel.currentPhysicalProduct.value?.id ?: -1
                )
            )
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.clPhysicalProductBuy.setOnClickListener(buyButtonListener)
        viewModel.currentPhysicalProduct.observe(viewLifecycleOwner) { item ->
            item?.run {
                binding.tvPhysicalProductConfirmItemName.text = name
                binding.tvPhysicalProductConfirmCoinValue.text = coinValue.toString()
            }
        }
        viewModel.walletPhysicalProductBody.observe(viewLifecycleOwner) { body ->
            body?.run {
                binding.tvPhysicalProductConfirmName.text = name
                binding.tvPhysicalProductConfirmEmail.text = email
                binding.tvPhysicalProductConfirmPhone.text = phone
                // The three address parts are joined with no separator between them, so city,
                // district and street read as one run of text.
                binding.tvPhysicalProductConfirmAddress.text = "$addressCity$addressDistrict$addressStreet"
            }
        }
        viewModel.productBuyResult.observe(viewLifecycleOwner) { response ->
            response?.run {
                // Ends the loading started in buyButtonListener, whether or not the purchase
                // succeeded.
                mainViewModel.stopLoading()
                when (resultCode) {
                    200, 201 -> {
                        val dialog = HBDialogObject(HBDialogButtonType.Double).apply {
                            setButtonDoubleLeftText(HBDialogStringBuilder(getString(R.string.alert_dialog_bottom_button_go_check), R.color.green_20BEB2))
                            setButtonDoubleRightText(HBDialogStringBuilder(getString(R.string.alert_dialog_bottom_button_i_see), R.color.green_20BEB2))
                            setMediumTextString(getString(R.string.alert_dialog_exchange_success_message))
                            lottieFileName = getString(R.string.check_mark_json_file_name)
                            // This code links the dialog to the check in onDialogResult, so the
                            // two values must change together.
                            requestCode = 1006
                        }
                        // show() throws IllegalStateException if the fragment's state has already
                        // been saved; the dialog is then skipped and the exception is logged and
                        // sent to Crashlytics instead of crashing.
                        try {
                            HBAlertDialogFragment.newInstance(dialog).show(childFragmentManager, "")
                        } catch (exception: IllegalStateException) {
                            Log.e("PhysicalProductUI", "the dialog show is after save , so should not show.")
                            FirebaseCrashlytics.getInstance().recordException(exception)
                        }
                    }
                    else -> {
                        mainViewModel.setInternetErrorMessage(getString(R.string.alert_dialog_exchange_failed_message))
                        // Flags the product screen to reload before popping back to it.
                        viewModel.setNeedReload(true)
                        popBackStackTo(R.id.physicalProductFragment)
                        // Restores the listener that buyButtonListener removed, so the user can
                        // try again; on success it stays detached.
                        binding.clPhysicalProductBuy.setOnClickListener(buyButtonListener)
                    }
                }
                mainViewModel.clearCurrentResult()
            }
        }
    }

    /**
     * Declared after onViewCreated but initialised when the fragment is constructed, so it is
     * already set when onViewCreated attaches it.
     */
    private val buyButtonListener = View.OnClickListener {
        mainViewModel.startLoading()
        viewModel.buyPhysicalProductById()
        // Disabled until the purchase result arrives, to avoid duplicate orders
        binding.clPhysicalProductBuy.setOnClickListener(null)
    }

    /**
     * Does nothing for this screen.
     */
    override fun reloadPage() {

    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogResult(requestCode, resultCode, data)
        // Answers to other dialogs are left to the base class call above.
        if (requestCode == 1006) {
            // Dialog answers arrive as the enum's ordinal: the left button opens the product
            // wallet by deep link and logs a navigation event, and the right button logs the
            // finish event and returns to the product screen.
            if (resultCode == HBDialogButtonClicked.DoubleLeft.ordinal) {
                mainViewModel.startDeepLinkWithUri(DeepLinkManager.getProfilePhysicalProductWalletUri(requireContext()))
                sendFirebaseLogEvent(
                    AcFireBaseAnalytics.getNavigateEvent(
                        viewModel.currentPhysicalProduct.value?.id ?: -1,
                        mainViewModel.getLastFirebasePagesWithTargetPage(FirebasePages.ProfileWalletPhysicalProduct)
                    )
                )
            } else if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                sendFirebaseLogEvent(
                    AcFireBaseAnalytics.getHomePhysicalProductRedeemFinishOkEvent(
                        viewModel.currentPhysicalProduct.value?.id ?: -1
                    )
                )
                popBackStackTo(R.id.physicalProductFragment)
            }
        }
    }
}
