/*
 * Shows the details of one event from the view model's currentHealthBuyEvent LiveData.
 * initViewModel passes the fragment arguments to the view model, and reloadPage asks it to fetch
 * the event again. onViewCreated fills the text fields and image from each emitted event, hides
 * any label-and-value pair whose data is absent, and then reveals the scroll container. Each
 * resume also reports the page to the main view model.
 */
package com.talvinor.healthbuy.ui.fragment.home.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.databinding.HealthBuyEventFragmentBinding
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment

class HealthBuyEventFragment : HBBaseFragment() {

    private lateinit var viewModel: HomeEventWebViewViewModel
    private lateinit var binding: HealthBuyEventFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without a parent, so the container's layout params are not
        // applied to the root.
        binding = HealthBuyEventFragmentBinding.inflate(inflater, null, false)
        return binding.root
    }

    /**
     * The fetched event comes back through the currentHealthBuyEvent observer set up in
     * onViewCreated.
     */
    override fun reloadPage() {
        viewModel.getEvent()
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(HomeEventWebViewViewModel::class.java)
        // The arguments reach the view model here, before onViewCreated subscribes to its event
        // LiveData.
        viewModel.setArgument(arguments)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the page reports HomeEventDetail again.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.HomeEventDetail)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.currentHealthBuyEvent.observe(viewLifecycleOwner) {
            // The loading state ends on every emission, so a null result also stops the spinner.
            mainViewModel.stopLoading()

            // A null event leaves the fields and the container as they were; the container only
            // becomes visible further down.
            if (it != null) {
                binding.tvEventTitleFrontString.text = it.getTitleFrontString()
                binding.tvEventTitleEndString.text = it.getTitleEndString()
                binding.tvEventBrandValue.text = it.getSponsorName()
                binding.tvEventTimeValue.text = it.getAvailableTimeString(requireContext())
                binding.tvEventDescriptionValue.text = it.getDescription()
                binding.tvEventDisclaimerValue.text = it.getDisclaimer()
                it.setDetailHeaderResource(binding.ivHomeEventImage)

                // Sponsor is tested for emptiness, while the other rows are tested for null. An
                // empty name hides both the title and the value.
                if (it.getSponsorName().isNotEmpty()) {
                    binding.tvEventBrandTitle.visibility = View.VISIBLE
                    binding.tvEventBrandValue.visibility = View.VISIBLE
                } else {
                    binding.tvEventBrandTitle.visibility = View.GONE
                    binding.tvEventBrandValue.visibility = View.GONE
                }

                // The time text has already been set above. A null start time only hides the row;
                // it does not clear the text.
                if (it.getStartTime() != null) {
                    binding.tvEventTimeTitle.visibility = View.VISIBLE
                    binding.tvEventTimeValue.visibility = View.VISIBLE
                } else {
                    binding.tvEventTimeTitle.visibility = View.GONE
                    binding.tvEventTimeValue.visibility = View.GONE
                }

                if (it.getDescription() != null) {
                    binding.tvEventDescriptionTitle.visibility = View.VISIBLE
                    binding.tvEventDescriptionValue.visibility = View.VISIBLE
                } else {
                    binding.tvEventDescriptionTitle.visibility = View.GONE
                    binding.tvEventDescriptionValue.visibility = View.GONE
                }

                if (it.getDisclaimer() != null) {
                    binding.tvEventDisclaimerTitle.visibility = View.VISIBLE
                    binding.tvEventDisclaimerValue.visibility = View.VISIBLE
                } else {
                    binding.tvEventDisclaimerTitle.visibility = View.GONE
                    binding.tvEventDisclaimerValue.visibility = View.GONE
                }

                // The container is shown only after every field and row has been set, so a
                // half-filled layout never appears.
                binding.svHomeEventDetailContainer.visibility = View.VISIBLE
            }
        }

        binding.clEventBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
