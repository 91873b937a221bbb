/*
 * Shows the details of one physical product from the wallet. The view model is built from the
 * fragment's arguments and publishes currentWalletProduct, which is observed to fill the text
 * fields. The back control pops the screen, and the detail control opens the product page for the
 * bought item. viewModel is lateinit, so initViewModel must run before onViewCreated or reloadPage
 * use it, or they throw.
 */
package com.talvinor.healthbuy.ui.fragment.profile.wallet.product.desc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider

import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.MyPhysicalProductDescFragmentBinding
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.WalletPhysicalProduct
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment

class MyPhysicalProductDescFragment : HBBaseFragment() {

    private lateinit var binding: MyPhysicalProductDescFragmentBinding
    private lateinit var viewModel: MyPhysicalProductDescViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyPhysicalProductDescFragmentBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The page is registered again on every resume, not only when the fragment is first
        // created.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.ProfileWalletPhysicalProductDetail)
    }

    /**
     * If the product is no longer in the wallet when the page reloads, the screen is popped rather
     * than showing stale data.
     */
    override fun reloadPage() {
        if(!viewModel.isCurrentWalletProductExist()) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun initViewModel() {
        val application = requireActivity().application
        val viewModelFactory = MyPhysicalProductDescViewModelFactory(application)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MyPhysicalProductDescViewModel::class.java)
        // The arguments are passed as they are, even when they are null; the view model decides
        // which product is current.
        viewModel.setArgument(arguments)
    }

    private fun bindWalletProduct(walletProduct: WalletPhysicalProduct) {
        binding.tvProfileWalletProductName.text = walletProduct.buyItem.name
        // Uses descDateCreatedString, whereas the list row uses the context-based
        // getDateCreatedString.
        binding.tvProfileWalletBuyDate.text = walletProduct.descDateCreatedString
        binding.tvProfileWalletSerialNumber.text = walletProduct.serialNumber
        binding.tvProfileWalletRecipientInfoNameValue.text = walletProduct.name;
        binding.tvProfileWalletRecipientInfoEmailValue.text = walletProduct.email
        binding.tvProfileWalletRecipientInfoHandphoneValue.text = walletProduct.phone
        binding.tvProfileWalletRecipientInfoAddressValue.text = walletProduct.addressString
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // each new value rebinds all the fields.
        viewModel.currentWalletProduct.observe(viewLifecycleOwner, { walletProduct ->
            bindWalletProduct(walletProduct)
        })

        binding.clProfileProductWalletDescBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.clProductWalletDescDetail.setOnClickListener {
            // Nothing happens on a tap until the view model holds a product.
            viewModel.currentWalletProduct.value?.let{ currentWalletProduct ->
                val bundle = Bundle()
                // Passes the id of the bought item, not the wallet entry's id, with
                // buy_button_show set to false.
                bundle.putInt("detail_id", currentWalletProduct.buyItem.id)
                bundle.putBoolean("buy_button_show", false)
                navigate(R.id.action_myPhysicalProductDescFragment_to_physicalProductFragment, bundle)
            }
        }
    }
}
