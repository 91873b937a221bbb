/*
 * Lists the user's wallet physical products by observing mainViewModel.currentUser and submitting
 * the products to the adapter. An empty list shows a message, and for guests a login button as
 * well. reloadPage asks the repository for the products, and each row click opens that product's
 * detail page.
 */
package com.talvinor.healthbuy.ui.fragment.profile.wallet.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.MyPhysicalProductsFragmentBinding
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment

/**
 * The bought physical products, newest first; a row opens the product's wallet detail. Reached by
 * the link /Profile/ProfilePhysicalProductWallet once a product is redeemed.
 */
class MyPhysicalProductsFragment : HBBaseFragment() {
    private lateinit var binding: MyPhysicalProductsFragmentBinding
    private lateinit var productAdapter: ProfileProductWalletListAdapter

    override fun initViewModel() {
    }

    override fun reloadPage() {
        // With no loaded user, the app is asked to recreate. A guest user gets no product request.
        val currentUser = mainViewModel.currentUser.value
        if (currentUser == null) {
            mainViewModel.setRecreateApp()
        } else if (!currentUser.isDefaultUser) {
            mainViewModel.hbRepo.getWalletPhysicalProducts()
        }
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.addOnResumeFirebasePages(FirebasePages.ProfileWalletPhysicalProduct)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyPhysicalProductsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.setMenuDown()
        // The row's tag holds the wallet product's id.
        val onProductClick = View.OnClickListener {
            navigate(
                R.id.action_myPhysicalProductsFragment_to_myPhysicalProductDescFragment,
                bundleOf("profile_product_wallet_detail_key" to it.tag as Int)
            )
        }
        // The developer-UI flag is read once here, so later changes reach this adapter only when
        // the view is created again.
        productAdapter = ProfileProductWalletListAdapter(requireContext(), onProductClick, mainViewModel.showDeveloperUI.value)
        binding.rvProfileProductWallet.adapter = productAdapter
        binding.clProfileProductWalletBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.clGoLogin.setOnClickListener {
            navigate(R.id.userTermFragment, bundleOf("isLoginFlow" to true))
        }
        mainViewModel.currentUser.observe(viewLifecycleOwner) { user ->
            val products = if (user.isDefaultUser) emptyList() else user.wallet.walletPhysicalProducts ?: emptyList()
            // The group shows for any empty list, not only for guests. The login button and the
            // message text then tell the two cases apart.
            binding.groupGuestUser.isVisible = products.isEmpty()
            binding.clGoLogin.isVisible = user.isDefaultUser
            binding.tvGuestInfo.setText(
                if (user.isDefaultUser) R.string.profile_login_to_use else R.string.profile_product_wallet_empty_text
            )
            productAdapter.submitList(products)
        }
    }
}
