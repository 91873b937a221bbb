/*
 * Shows the user's wallet coupons in one of two modes, active or history, chosen by a boolean
 * argument that the view model reads in initViewModel. The list is not fetched here but rebuilt
 * each time the shared current user changes: the observer filters that user's coupons for the
 * mode, gives the result to the adapter and stores the same list in the view model. Guest users
 * get a login prompt instead, and an empty result shows a mode-specific message.
 */
package com.talvinor.healthbuy.ui.fragment.profile.wallet.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.MyCouponsFragmentBinding
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.WalletCoupon
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment

class MyCouponsFragment : HBBaseFragment() {
    private lateinit var binding: MyCouponsFragmentBinding
    private lateinit var viewModel: MyCouponsViewModel
    private lateinit var myCouponsAdapter: MyCouponsAdapter
    /**
     * A null user asks the app to recreate itself, and the default user loads nothing because that
     * screen only offers login.
     */
    override fun reloadPage() {
        val currentUser = mainViewModel.currentUser.value
        if (currentUser != null) {
            if (!currentUser.isDefaultUser) {
                viewModel.loadCoupons()
            }
        } else {
            mainViewModel.setRecreateApp()
        }
    }

    override fun initViewModel() {
        val application = requireActivity().application
        val factory = MyCouponsViewModelFactory(application)
        viewModel = ViewModelProvider(
            this,
            factory
        )[MyCouponsViewModel::class.java]
        // A null arguments bundle leaves the mode at its default of active coupons.
        viewModel.setArgument(arguments)
    }

    override fun onResume() {
        super.onResume()
        // Each mode is reported as its own page, so history and active views are tracked apart.
        if (viewModel.isActiveCoupon()) {
            mainViewModel.addOnResumeFirebasePages(FirebasePages.ProfileWalletCoupon)
        } else {
            mainViewModel.addOnResumeFirebasePages(FirebasePages.ProfileWalletCouponHistory)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyCouponsFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.setMenuDown()

        val context = requireContext()
        val onCouponClick = View.OnClickListener {
            // The clicked view's tag is used as an index into the list last stored through
            // setCouponList, so it must match the item's position in the list given to the
            // adapter.
            val couponId = viewModel.getCouponList()[it.tag as Int].id
            val bundle = Bundle()
            bundle.putInt("profile_coupon_wallet_detail_key", couponId)
            bundle.putBoolean("profile_coupon_wallet_key", viewModel.isActiveCoupon())
            navigate(R.id.action_myCouponsFragment_to_profileCouponWalletBarcodeFragment, bundle)
        }
        val isActiveCoupon = viewModel.isActiveCoupon()
        val showDeveloperUI = mainViewModel.showDeveloperUI.value
        myCouponsAdapter = MyCouponsAdapter(context, onCouponClick, isActiveCoupon, showDeveloperUI)
        binding.rvProfileCouponWallet.adapter = myCouponsAdapter
        binding.clCouponHistory.setOnClickListener {
            val bundle = Bundle()
            // Opening this same fragment with false shows the history mode; the history link is
            // hidden there by setPageState.
            bundle.putBoolean("profile_coupon_wallet_key", false)
            navigate(R.id.action_myCouponsFragment_self, bundle)
        }
        binding.clProfileCouponWalletBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.clGoLogin.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isLoginFlow", true)
            navigate(R.id.action_myCouponsFragment_to_userTermFragment, bundle)
        }

        mainViewModel.currentUser.observe(viewLifecycleOwner) {
            if (it.isDefaultUser) {
                showDefaultUser()
            } else {
                val list = ArrayList<WalletCoupon>()
                // A missing coupon list counts as empty, so the empty message appears rather than
                // a crash.
                val couponList = if (viewModel.isActiveCoupon()) {
                    it.wallet.activeCoupons ?: emptyList()
                } else {
                    it.wallet.historyCoupons ?: emptyList()
                }
                // Keep only coupons with an id, a linked item and an expiration time
                for (coupon in couponList) {
                    // For example, a coupon with id 0, or one whose item has no expiration time,
                    // is dropped.
                    if (coupon.id != 0 && coupon.buyItem.id != 0
                        && coupon.buyItem.expirationTime != null
                    ) {
                        list.add(coupon.copy())
                    }
                }
                // An empty result reuses the guest group for a message but hides the login button;
                // otherwise the whole group is hidden.
                if (list.isEmpty()) {
                    showEmptyResult()
                } else {
                    binding.groupGuestUser.visibility = View.GONE
                }
                // The adapter and the view model get the same list so that a click position
                // resolves to the coupon shown.
                myCouponsAdapter.submitList(list)
                viewModel.setCouponList(list)
            }
        }
        setPageState()
    }

    private fun setPageState() {
        if (viewModel.isActiveCoupon()){
            binding.clCouponHistory.visibility = View.VISIBLE
            binding.tvTitle.text = getString(R.string.profile_coupon_wallet_title)
        } else {
            binding.clCouponHistory.visibility = View.GONE
            binding.tvTitle.text = getString(R.string.profile_coupon_wallet_history_title)
        }
    }

    private fun showEmptyResult() {
        binding.groupGuestUser.visibility = View.VISIBLE
        binding.clGoLogin.visibility = View.GONE
        if (viewModel.isActiveCoupon()) {
            binding.tvGuestInfo.text =
                getString(R.string.profile_coupon_wallet_user_coupon_empty_text_active)
        } else {
            binding.tvGuestInfo.text =
                getString(R.string.profile_coupon_wallet_user_coupon_empty_text_inactive)
        }
    }

    /**
     * Shows the login button and hides the history link, since a default user has no coupons to
     * browse.
     */
    private fun showDefaultUser() {
        binding.clCouponHistory.visibility = View.GONE
        binding.groupGuestUser.visibility = View.VISIBLE
        binding.clGoLogin.visibility = View.VISIBLE
    }

}
