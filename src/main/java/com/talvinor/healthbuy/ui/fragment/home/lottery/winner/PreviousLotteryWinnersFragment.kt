/*
 * Shows last week's lottery winners. The repository's lastWeekWinners feed is observed and handed
 * back to the view model for grouping, and the title is set from the first win. The grouped list
 * from lastWeekWinnerShowList is then drawn as one inflated row per prize level inside llPrize.
 * The back control defers to the activity's back dispatcher.
 */
package com.talvinor.healthbuy.ui.fragment.home.lottery.winner

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.LastWeekWinnerLayoutBinding
import com.talvinor.healthbuy.databinding.WeeklyLotteryLastWeekWinnerFragmentBinding
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment

class PreviousLotteryWinnersFragment : HBBaseFragment() {
    private lateinit var binding: WeeklyLotteryLastWeekWinnerFragmentBinding
    private lateinit var viewModel: WeeklyLotteryLastWeekWinnerViewModel

    /**
     * Asks the repository again; a new result flows through the same two observers and redraws the
     * list.
     */
    override fun reloadPage() {
        viewModel.fetchLastWeekWinners()
    }

    /**
     * viewModel is lateinit, so this has to run before onViewCreated or reloadPage touches it.
     */
    override fun initViewModel() {
        val activity = requireActivity()
        val application = activity.application
        val viewModelFactory = PreviousLotteryWinnersViewModelFactory(application)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(WeeklyLotteryLastWeekWinnerViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Registers this page with the main view model each time it comes back to the foreground.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.PreviousWinner)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            WeeklyLotteryLastWeekWinnerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.clLastWeekBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Null or empty results leave the title and rows unchanged; otherwise the title uses the
        // first win's drawing start date and drawing number, with 1 when that number is missing.
        viewModel.lastWeekWinners.observe(viewLifecycleOwner) { lastWeek ->
            lastWeek?.let {
                if (it.isNotEmpty()) {
                    viewModel.parseLastWeekWinner(it)
                    binding.tvLastweekTitle.text = getString(
                        R.string.home_drawing_last_week_title,
                        lastWeek[0].draw?.drawing?.startDateString,
                        (lastWeek[0].draw?.drawing?.whichDrawing ?: 1).toString()
                    )
                }
            }
        }

        // Clears llPrize before adding, so each emission replaces the rows instead of stacking
        // them.
        viewModel.lastWeekWinnerShowList.observe(viewLifecycleOwner) { winners ->
            binding.llPrize.removeAllViews()
            for (i in winners.indices) {
                // The underline shows under every row but the last: with three winners the flags
                // are true, true, false.
                addWinnersToView(i+1 != winners.size, winners[i])
            }
        }
    }

    private fun addWinnersToView(
        underLineShow: Boolean, lastWeekWinner: LastWeekWinner
    ) {
        val layoutInflater = requireActivity()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowBinding = LastWeekWinnerLayoutBinding.inflate(layoutInflater)
        val prizeView = rowBinding.root
        val prizeTitle = prizeView.findViewById<TextView>(R.id.tv_lastweek_prize)
        val prizeWinners = prizeView.findViewById<TextView>(R.id.tv_lastweek_winners_name)
        val prizeUnderline = prizeView.findViewById<View>(R.id.v_underline_last_week_winner)

        // The title combines the level text and prize name; winners holds newline-separated masked
        // names.
        prizeTitle.text = getString(
            R.string.home_drawing_last_week_prize_title,
            lastWeekWinner.level,
            lastWeekWinner.prizeName
        )
        prizeWinners.text = lastWeekWinner.winners
        prizeUnderline.visibility = if (underLineShow) View.VISIBLE else View.GONE

        binding.llPrize.addView(prizeView)
    }


}
