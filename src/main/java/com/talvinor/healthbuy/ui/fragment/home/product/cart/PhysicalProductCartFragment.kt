/*
 * Collects the delivery contact for a physical product order and hands it on to the confirm
 * screen. The contact views are wired into a UserContactHolder. The form is filled first from the
 * signed-in user's profile contact, then from any contact body already stored in
 * PhysicalProductViewModel. On send, the form is validated, the result is logged to analytics, and
 * the holder's map body is stored before navigating. viewModel is lateinit and set only in
 * initViewModel, so that must run before the observers in onViewCreated use it.
 */
package com.talvinor.healthbuy.ui.fragment.home.product.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.PhysicalProductCartFragmentBinding
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.home.product.PhysicalProductViewModel
import com.talvinor.healthbuy.ui.fragment.home.product.PhysicalProductViewModelFactory
import com.talvinor.healthbuy.utils.AddressColumn
import com.talvinor.healthbuy.utils.AddressRow
import com.talvinor.healthbuy.utils.UserContactHolder
import com.talvinor.healthbuy.utils.UserContactListener
import com.talvinor.healthbuy.utils.UserContactRow

class PhysicalProductCartFragment : HBBaseFragment() {

    private lateinit var binding: PhysicalProductCartFragmentBinding
    private lateinit var viewModel: PhysicalProductViewModel
    /**
     * Built in onViewCreated; the focus observer and the send handler both use this one instance,
     * so the form state they see is the same.
     */
    private lateinit var userContactHolder: UserContactHolder

    override fun initViewModel() {
        val factory = PhysicalProductViewModelFactory(requireActivity().application)
        // Scoped to the activity, so every fragment of this activity that asks for
        // PhysicalProductViewModel gets this same instance and its stored contact body.
        viewModel = ViewModelProvider(requireActivity(), factory).get(PhysicalProductViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records the page again.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.PhysicalProductContactEdit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null parent, the root view's layout width and height attributes are not resolved
        // against a container.
        binding = PhysicalProductCartFragmentBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.llPhysicalProductMyContact.profileCircleImage.visibility = View.GONE

        // The district column is built from the district views and the city column from the city
        // views; both share one number picker and its containers, so only one column can be
        // picking at a time.
        val contactDist = AddressColumn(
            binding.llPhysicalProductMyContact.tvAddressDist, binding.numberPhysicalProductPicker,
            binding.llPhysicalProductMyContact.clAddressDist, binding.clPhysicalProductNumberPick,
            binding.clPhysicalProductGetNumber
        )

        val contactCity = AddressColumn(
            binding.llPhysicalProductMyContact.tvAddressCity, binding.numberPhysicalProductPicker,
            binding.llPhysicalProductMyContact.clAddressCity, binding.clPhysicalProductNumberPick,
            binding.clPhysicalProductGetNumber
        )

        // The rows go in as name, email, phone, then address. The empty object compiles only
        // because UserContactListener has no abstract members, so every callback keeps its default
        // body.
        userContactHolder = UserContactHolder(
            requireContext(), mainViewModel,
            UserContactRow(
                binding.llPhysicalProductMyContact.tvNameWarning, binding.llPhysicalProductMyContact.etName,
                binding.llPhysicalProductMyContact.vUnderlineName
            ),
            UserContactRow(
                binding.llPhysicalProductMyContact.tvEmailWarning, binding.llPhysicalProductMyContact.etEmail,
                binding.llPhysicalProductMyContact.vUnderlineEmail
            ),
            UserContactRow(
                binding.llPhysicalProductMyContact.tvPhoneWarning, binding.llPhysicalProductMyContact.etPhone,
                binding.llPhysicalProductMyContact.vUnderlinePhone
            ),
            AddressRow(
                contactDist, contactCity, binding.llPhysicalProductMyContact.tvAddressWarning,
                binding.llPhysicalProductMyContact.etAddressStreet, binding.llPhysicalProductMyContact.vUnderlineAddress
            ),
            object : UserContactListener {}, true
        )

        // Only a true value clears focus; false leaves the fields as they are.
        mainViewModel.clearEditTextFocus.observe(viewLifecycleOwner) { needClear ->
            if (needClear) userContactHolder.clearAllFocus()
        }

        // A null product leaves the previous texts in place. The coin value is shown as its plain
        // string, so 150 becomes "150".
        viewModel.currentPhysicalProduct.observe(viewLifecycleOwner) { product ->
            if (product != null) {
                binding.tvPhysicalProductName.text = product.name
                binding.tvPhysicalProductCoin.text = "${product.coinValue}"
            }
        }

        // Every currentUser emission reapplies both sources and overwrites the matching fields.
        // Profile values apply when non-null; stored body values apply when non-empty. Example:
        // profile name "A" with body name "" leaves "A", while body name "B" gives "B".
        mainViewModel.currentUser.observe(viewLifecycleOwner) { user ->
            if (user.contact != null)  {
                user.contact.name?.let { userContactHolder.setName(it) }
                user.contact.email?.let { userContactHolder.setEmail(it) }
                user.contact.phone?.let { userContactHolder.setPhone(it) }
                user.contact.addressCity?.let { userContactHolder.setCityText(it) }
                user.contact.addressDistrict?.let { userContactHolder.setDistrictText(it) }
                user.contact.addressStreet?.let { userContactHolder.setStreet(it) }
            }

            // Values already entered for this order take precedence over the profile contact
            val lastWalletContactBody = viewModel.walletPhysicalProductBody.value
            // The body is read once through value and not observed, so later changes to it do not
            // refill the form.
            if (lastWalletContactBody != null) {
                if (lastWalletContactBody.name.isNotEmpty()) userContactHolder.setName(lastWalletContactBody.name)
                if (lastWalletContactBody.email.isNotEmpty()) userContactHolder.setEmail(lastWalletContactBody.email)
                if (lastWalletContactBody.phone.isNotEmpty()) userContactHolder.setPhone(lastWalletContactBody.phone)
                if (lastWalletContactBody.addressCity.isNotEmpty()) userContactHolder.setCityText(lastWalletContactBody.addressCity)
                if (lastWalletContactBody.addressDistrict.isNotEmpty()) userContactHolder.setDistrictText(lastWalletContactBody.addressDistrict)
                if (lastWalletContactBody.addressStreet.isNotEmpty()) userContactHolder.setStreet(lastWalletContactBody.addressStreet)
            }
        }

        binding.clPhysicalProductCartBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.clPhysicalProductSend.setOnClickListener {
            // These three checks and the address check feed only the analytics event. The event is
            // sent whether or not the form passes.
            val validName = userContactHolder.isNameValid()
            val validPhone = userContactHolder.isPhoneValid()
            val validEmail = userContactHolder.isEmailValid()
            sendFirebaseLogEvent(
                AcFireBaseAnalytics.getHomePhysicalProductContactNextEvent(
                    validName, validPhone, validEmail,
                    userContactHolder.isAddressValid()
                )
            )
            // Navigation happens only when onClickCheckSend returns true. The body is stored in
            // the shared view model first, so it is set before the confirm fragment opens.
            if (userContactHolder.onClickCheckSend()) {
                viewModel.setContactPhysicalProductBody(userContactHolder.getServerMapBody())
                navigate(R.id.action_physicalProductCartFragment_to_physicalProductConfirmFragment)
            }
        }
    }

    /**
     * Nothing is reloaded here; the screen's data comes only from the observers set up in
     * onViewCreated.
     */
    override fun reloadPage() {

    }

}
