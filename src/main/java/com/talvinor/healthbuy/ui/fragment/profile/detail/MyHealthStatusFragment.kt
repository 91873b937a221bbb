/*
 * Runs a four-page pager of health-status cards that share one activity-scoped
 * MyHealthStatusViewModel. Each page change tells the model which status is showing and updates
 * the progress bar and button text. On the last page the button saves the choices through the
 * model. The currentUser observer then either moves on to the body info page or goes back,
 * depending on inputFrom.
 */
package com.talvinor.healthbuy.ui.fragment.profile.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.MyHealthStatusFragmentBinding
import com.talvinor.healthbuy.repository.utils.MyHealthStatus
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment

/**
 * Hosts one MyHealthStatusCardFragment page per health status. From the profile the last page
 * saves and goes back; in the start survey it saves and goes on to the body info.
 */
class MyHealthStatusFragment : HBBaseFragment() {

    private lateinit var binding: MyHealthStatusFragmentBinding
    private lateinit var myHealthStatusViewModel: MyHealthStatusViewModel
    private lateinit var cardAdapter: MyHealthStatusCardFragmentAdapter

    private val pages = listOf(
        MyHealthStatus.Allergens,
        MyHealthStatus.Dislikes,
        MyHealthStatus.DietPlans,
        MyHealthStatus.ChronicDiseases
    )
    /**
     * This stays Profile until onViewCreated reads the argument.
     */
    private var inputFrom = MyHealthStatusInput.Profile

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyHealthStatusFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun reloadPage() {
        myHealthStatusViewModel.getListFromServer()
    }

    override fun initViewModel() {
        // The same activity-scoped model as the card pages, so their choices are the ones saved.
        myHealthStatusViewModel = ViewModelProvider(
            requireActivity(),
            MyHealthStatusViewModelFactory(requireActivity().application)
        )[MyHealthStatusViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.setMenuDown()
        // Only a null bundle falls back to Profile. A bundle without the key gives getInt's 0, the
        // Survey ordinal, and an int outside the enum's ordinals would throw.
        inputFrom = MyHealthStatusInput.entries[
            arguments?.getInt("my_health_status_input_from") ?: MyHealthStatusInput.Profile.ordinal]
        // This is reset on each view creation so that a user emission before the next save is
        // ignored by the observer below.
        myHealthStatusViewModel.isUpdating = false

        cardAdapter = MyHealthStatusCardFragmentAdapter(requireActivity())
        // Cards are added in the order of pages, and each card is added together with its status.
        // getNameByPosition's result is what onPageSelected passes to setNowPage.
        pages.forEach { cardAdapter.addFragment(MyHealthStatusCardFragment.newInstance(it), it) }
        binding.vpDetailLists.adapter = cardAdapter
        binding.vpDetailLists.setPageTransformer(ScaleInTransformer())
        // Tabs get no text; the mediator only keeps the dot indicator in step with the pager.
        TabLayoutMediator(binding.tabDots, binding.vpDetailLists) { _, _ -> }.attach()
        binding.vpDetailLists.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                myHealthStatusViewModel.setNowPage(cardAdapter.getNameByPosition(position))
                // This is an integer percentage of the pages before the current one. With 4 pages,
                // positions 0 to 3 give 0, 25, 50 and 75.
                binding.progressTimeline.progress = 100 * position / pages.size
                // Only the last page opened from Profile reads as update. Every survey page and
                // the earlier profile pages read as next step.
                binding.tvNextStep.text = getString(
                    if (position == pages.size - 1 && inputFrom == MyHealthStatusInput.Profile)
                        R.string.global_text_update
                    else R.string.global_text_next_step
                )
            }
        })

        val survey = inputFrom == MyHealthStatusInput.Survey
        binding.clProfileHealthStatusBack.visibility = if (survey) View.GONE else View.VISIBLE
        binding.progressTimeline.visibility = if (survey) View.VISIBLE else View.GONE
        binding.tvProfileUserWarningDesc.visibility = if (survey) View.VISIBLE else View.GONE
        binding.tvProfileDetailTitle.text = getString(
            if (survey) R.string.profile_health_status_survey_title else R.string.profile_health_status_title
        )

        binding.clProfileHealthStatusBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.clNextStep.setOnClickListener {
            val position = binding.vpDetailLists.currentItem
            // Before the last page the button only advances the pager. On the last page it starts
            // loading and saves, unless isUpdating marks a save as already running.
            if (position < pages.size - 1) {
                binding.vpDetailLists.currentItem = position + 1
            } else if (!myHealthStatusViewModel.isUpdating) {
                mainViewModel.startLoading()
                myHealthStatusViewModel.updateListToServer()
            }
        }
        // The saved user comes back from the server: then the flow goes on.
        myHealthStatusViewModel.currentUser.observe(viewLifecycleOwner) {
            // LiveData hands the current value to a new observer, so without this check the page
            // would navigate as soon as it opened.
            if (!myHealthStatusViewModel.isUpdating) return@observe
            myHealthStatusViewModel.isUpdating = false
            if (inputFrom == MyHealthStatusInput.Survey) {
                navigate(R.id.action_myHealthStatus_to_profileBodyInfoFragment, Bundle().apply {
                    // The body info page receives an empty status list and a total count of 4, the
                    // size of pages.
                    putSerializable("profileDetailShowLists", ArrayList<MyHealthStatus>())
                    putInt("profileDetailShowTotalCount", pages.size)
                })
            } else {
                fireBackPressed()
            }
        }
    }
}
