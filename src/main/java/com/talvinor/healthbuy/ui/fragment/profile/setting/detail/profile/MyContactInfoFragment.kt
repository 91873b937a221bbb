/*
 * Shows the user's contact form (name, email, phone, district, city, street), fills it from the
 * current user and submits edits. onCreateView inflates the binding that onViewCreated and the
 * listeners use afterwards. onViewCreated wraps the form views in a UserContactHolder, which
 * validates input and builds the request body. The update button sends that body through
 * MyContactInfoViewModel, and the contactResult observer stops the loading indicator and leaves
 * the screen on success.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting.detail.profile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.MyContactInfoFragmentBinding
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.AddressColumn
import com.talvinor.healthbuy.utils.AddressRow
import com.talvinor.healthbuy.utils.UserContactHolder
import com.talvinor.healthbuy.utils.UserContactListener
import com.talvinor.healthbuy.utils.UserContactRow
import com.bumptech.glide.Glide

class MyContactInfoFragment : HBBaseFragment(){

    /**
     * Lateinit: initViewModel must assign this before onViewCreated reads contactResult, or the
     * access throws.
     */
    private lateinit var viewModel : MyContactInfoViewModel
    /**
     * Built in onViewCreated; the focus, user-data and click observers all go through it.
     */
    private lateinit var userContactHolder: UserContactHolder
    private lateinit var binding: MyContactInfoFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MyContactInfoFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.addOnResumeFirebasePages(FirebasePages.ProfilePersonalInfo)
    }

    override fun initViewModel() {
        val viewModelFactory = MyContactInfoViewModelFactory(requireActivity().application)
        // Scoped to this fragment, so the provider returns the same instance while the fragment's
        // ViewModel store lives instead of building a new one.
        viewModel = ViewModelProvider(this, viewModelFactory)[MyContactInfoViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // District and city pickers share the same number picker overlay
        userContactHolder = UserContactHolder(
            requireContext(), mainViewModel,
            UserContactRow(binding.includeMyContactInfoLayout.tvNameWarning, binding.includeMyContactInfoLayout.etName, binding.includeMyContactInfoLayout.vUnderlineName),
            UserContactRow(binding.includeMyContactInfoLayout.tvEmailWarning, binding.includeMyContactInfoLayout.etEmail, binding.includeMyContactInfoLayout.vUnderlineEmail),
            UserContactRow(binding.includeMyContactInfoLayout.tvPhoneWarning, binding.includeMyContactInfoLayout.etPhone, binding.includeMyContactInfoLayout.vUnderlinePhone),
            AddressRow(
                AddressColumn(binding.includeMyContactInfoLayout.tvAddressDist, binding.numberPersonalPicker, binding.includeMyContactInfoLayout.clAddressDist, binding.clPersonalNumberPick, binding.tvPersonalGetNumber),
                AddressColumn(binding.includeMyContactInfoLayout.tvAddressCity, binding.numberPersonalPicker, binding.includeMyContactInfoLayout.clAddressCity, binding.clPersonalNumberPick, binding.tvPersonalGetNumber),
                binding.includeMyContactInfoLayout.tvAddressWarning, binding.includeMyContactInfoLayout.etAddressStreet, binding.includeMyContactInfoLayout.vUnderlineAddress),
            object : UserContactListener {
                // This only changes the update button's background; contactInfoNotDone leaves it
                // as it is.
                override fun contactInfoAllFilled() {
                    binding.clPersonalProfileUpdate.setBackgroundResource(R.drawable.default_full_button_clickable)
                }
                override fun contactInfoNotDone() {}
            },
            false)



        // Focus is cleared only when the emitted value is true; false emissions do nothing.
        mainViewModel.clearEditTextFocus.observe(viewLifecycleOwner) {
            if (it) {
                userContactHolder.clearAllFocus()
            }
        }

        Log.i("HBPersonalUI", "personal profile onViewCreated")

        // Fill the form with the current user's stored contact data
        mainViewModel.currentUser.observe(viewLifecycleOwner) {
            val imageUrl = it.imageUrl
            // A null or empty URL skips the Glide load, so the layout's current image stays.
            if (imageUrl != null && imageUrl.isNotEmpty()) {
                Glide.with(requireContext()).load(imageUrl).into(binding.includeMyContactInfoLayout.profileCircleImage)
            }
            // A null contact leaves the form unchanged, and each null field is skipped on its own,
            // keeping whatever that field already shows.
            it.contact?.apply {
                name?.let { userName -> userContactHolder.setName(userName) }
                email?.let { userEmail ->
                    userContactHolder.setEmail(userEmail)
                }
                phone?.let { userPhone ->
                    userContactHolder.setPhone(userPhone) }
                addressCity?.let { city ->
                    userContactHolder.setCityText(city)
                }
                addressDistrict?.let { dist ->
                    userContactHolder.setDistrictText(dist)
                }
                addressStreet?.let { street -> userContactHolder.setStreet(street) }
            }
        }


        viewModel.contactResult.observe(viewLifecycleOwner) {
            mainViewModel.stopLoading()
            // A null result or any code other than 200 only stops loading and keeps the form open,
            // so the user can edit and send again.
            if (it?.resultCode == 200) {
                mainViewModel.clearCurrentResult()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        binding.clPersonalProfileBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.clPersonalProfileUpdateContainer.setOnClickListener {
            // The request goes out only when onClickCheckSend returns true; loading starts here
            // and is stopped by the contactResult observer.
            if (userContactHolder.onClickCheckSend()) {
                mainViewModel.startLoading()
                viewModel.sendContactInfo(userContactHolder.serverMapBody)
            }
        }
    }

    override fun reloadPage(){
    }
}
