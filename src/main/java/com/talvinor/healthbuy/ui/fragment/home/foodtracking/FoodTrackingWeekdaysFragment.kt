/*
 * Shows seven weekday tabs for food tracking and highlights the one whose date equals the selected
 * date. A tap on a tab only reports that weekday to the view model through clickedOnWeekDays. The
 * highlight is redrawn whenever the view model's currentWeekDays emits its pairs of weekday and
 * date. onCreateView must run before onViewCreated, because it sets both lateinit fields that the
 * observer and click listeners read.
 */
package com.talvinor.healthbuy.ui.fragment.home.foodtracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.LayoutFoodTrackingDetailWeekdaysBinding
import com.talvinor.healthbuy.utils.Utils
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class FoodTrackingWeekdaysFragment : Fragment() {
    private lateinit var viewModel: FoodTrackingDetailViewModel
    private lateinit var binding: LayoutFoodTrackingDetailWeekdaysBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to the activity, so this fragment shares one instance with any
        // other fragment of that activity that asks for the same class.
        viewModel = ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(FoodTrackingDetailViewModel::class.java)
        // The view is not attached to the container here, because the fragment manager adds the
        // returned root itself.
        binding = LayoutFoodTrackingDetailWeekdaysBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Styles one tab as chosen or not chosen, and leaves every other tab as it was. Clearing an
     * old highlight therefore needs a separate call for that day with false.
     */
    private fun updateLayout(weekDays: WeekDays, isChosen: Boolean) {
        val textColor = if (isChosen) ContextCompat.getColor(requireContext(), R.color.white_ffffff) else ContextCompat.getColor(requireContext(), R.color.default_button_able_color_31d3c7)
        val background = if (isChosen) R.drawable.weekday_tab_layout_background_enable else R.drawable.weekday_tab_layout_background_disable
        when (weekDays) {
            WeekDays.Monday -> {
                binding.clMonday.setBackgroundResource(background)
                binding.tvMonday.setTextColor(textColor)
            }
            WeekDays.Tuesday -> {
                binding.clTuesday.setBackgroundResource(background)
                binding.tvTuesday.setTextColor(textColor)
            }
            WeekDays.Wednesday -> {
                binding.clWednesday.setBackgroundResource(background)
                binding.tvWednesday.setTextColor(textColor)
            }
            WeekDays.Thursday -> {
                binding.clThursday.setBackgroundResource(background)
                binding.tvThursday.setTextColor(textColor)
            }
            WeekDays.Friday -> {
                binding.clFriday.setBackgroundResource(background)
                binding.tvFriday.setTextColor(textColor)
            }
            WeekDays.Saturday -> {
                binding.clSaturday.setBackgroundResource(background)
                binding.tvSaturday.setTextColor(textColor)
            }
            WeekDays.Sunday -> {
                binding.clSunday.setBackgroundResource(background)
                binding.tvSunday.setTextColor(textColor)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tabs are redrawn only when currentWeekDays emits, so a change of currentSelectDate alone
        // triggers nothing in this fragment.
        viewModel.currentWeekDays.observe(viewLifecycleOwner) {
            for ((weekDays, date) in it) {
                // If nothing has been selected yet, today's start time counts as the selected
                // date.
                val currentSelectDate = viewModel.currentSelectDate.value ?: Utils.getTodayStartTime()
                // The entry's date is wrapped in a Calendar of the default time zone and locale so
                // that it can be compared by equals with the selected value.
                val targetDate = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())
                targetDate.time = date
                updateLayout(weekDays, targetDate == currentSelectDate)
            }
        }
        // Clicks change no styling directly, since tab styling is set only by the currentWeekDays
        // observer above.
        binding.clMonday.setOnClickListener { viewModel.clickedOnWeekDays(WeekDays.Monday) }
        binding.clTuesday.setOnClickListener { viewModel.clickedOnWeekDays(WeekDays.Tuesday) }
        binding.clWednesday.setOnClickListener { viewModel.clickedOnWeekDays(WeekDays.Wednesday) }
        binding.clThursday.setOnClickListener { viewModel.clickedOnWeekDays(WeekDays.Thursday) }
        binding.clFriday.setOnClickListener { viewModel.clickedOnWeekDays(WeekDays.Friday) }
        binding.clSaturday.setOnClickListener { viewModel.clickedOnWeekDays(WeekDays.Saturday) }
        binding.clSunday.setOnClickListener { viewModel.clickedOnWeekDays(WeekDays.Sunday) }
    }
}
