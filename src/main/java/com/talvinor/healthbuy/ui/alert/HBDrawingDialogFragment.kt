/*
 * Shows a prize-result dialog that the user can't cancel, built from a Win passed as a JSON string
 * in the arguments. The isMainPage flag chooses one of two layout variants. newInstance puts the
 * Win and the flag into the Bundle. onCreateView first fetches the activity-scoped
 * MainActivityViewModel, then hands off to setDrawingViewFromMainView or setDrawingView. Each
 * builder parses the Win back, fills the texts by prize type, starts the Lottie animation and
 * wires the single button. For a Prize the button asks a view model to open the winner page; for
 * other types it calls stopLoading on the main view model; in both cases it then dismisses.
 */
package com.talvinor.healthbuy.ui.alert

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FragmentDialogLotteryCircularCornerBinding
import com.talvinor.healthbuy.mainactivity.MainActivityViewModel
import com.talvinor.healthbuy.network.model.event.Win
import com.talvinor.healthbuy.repository.model.PrizesClassName
import com.talvinor.healthbuy.ui.fragment.home.lottery.HomeWeeklyLotteryViewModel
import com.talvinor.healthbuy.ui.fragment.home.lottery.HomeWeeklyLotteryViewModelFactory
import com.talvinor.healthbuy.utils.Utils

class HBDrawingDialogFragment : BaseDialogFragment() {

    /**
     * Assigned at the start of onCreateView, before either view builder runs, because both button
     * handlers call it. Reading it before that assignment would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainViewModel: MainActivityViewModel

    companion object {
        /**
         * The Win is stored as a JSON string under winJson and parsed back in each view builder.
         * isMain picks the layout variant that onCreateView builds.
         */
        fun newInstance(win: Win, isMain: Boolean): HBDrawingDialogFragment {
            val fragment = HBDrawingDialogFragment()
            val b = Bundle()
            b.putBoolean("isMainPage", isMain)
            b.putString("winJson", Utils.convertDataClassToString(win))
            fragment.arguments = b
            return fragment
        }
    }

    /**
     * Builds the variant used when isMainPage is false. Here texts are set for each of the three
     * prize types. A Prize click goes through the activity-scoped HomeWeeklyLotteryViewModel
     * rather than the main view model.
     */
    private fun setDrawingView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding =
            FragmentDialogLotteryCircularCornerBinding.inflate(inflater, container, false)
        val singleButton = binding.root.findViewById<LinearLayout>(R.id.dialog_Bottom_Single_Button)
        val buttonTextView = binding.root.findViewById<TextView>(R.id.tv_button)
        val smallWord = binding.root.findViewById<TextView>(R.id.dialog_Small_Word)
        val mediumWord = binding.root.findViewById<TextView>(R.id.dialog_Medium_Word)
        val animationView = binding.root.findViewById<LottieAnimationView>(R.id.dialog_animation)

        // Back presses and outside taps don't close the dialog, so closing goes through the button
        // handler's dismiss.
        isCancelable = false

        val application = requireActivity().application
        val viewModelFactory = HomeWeeklyLotteryViewModelFactory(application)
        // Scoped to the activity, so other fragments of the same activity that request it this way
        // get the same instance.
        val drawingViewModel: HomeWeeklyLotteryViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(
                HomeWeeklyLotteryViewModel::class.java
            )

        // If the argument is missing or parses to null, the block below is skipped. The layout's
        // inflated texts stay, no animation is started, and the button gets no click listener.
        val winJson = requireArguments().getString("winJson")
        if (winJson != null) {
            val winFrom = Utils.convertStringToDataClass(winJson, Win::class.java) as Win?
            if (winFrom != null) {
                when (winFrom.prize.typeEnum) {
                    PrizesClassName.Prize -> {
                        // Only the big prize shows a price string formatted with the context;
                        // coupon and coin prizes show the prize name instead.
                        mediumWord.text = winFrom.prize.getWinPriceString(requireContext())
                        smallWord.text =
                            getString(R.string.home_drawing_win_big_prize_message)
                        buttonTextView.text =
                            getString(R.string.home_drawing_win_big_prize_button_text)
                    }
                    PrizesClassName.CouponPrize -> {
                        mediumWord.text = winFrom.prize.name
                        smallWord.text =
                            getString(R.string.home_drawing_win_normal_coupon_prize_message)
                        buttonTextView.text =
                            getString(R.string.home_drawing_win_normal_prize_button_text)
                    }
                    PrizesClassName.CoinPrize -> {
                        mediumWord.text = winFrom.prize.name
                        smallWord.text =
                            getString(R.string.home_drawing_win_normal_coin_prize_message)
                        buttonTextView.text =
                            getString(R.string.home_drawing_win_normal_prize_button_text)
                    }
                }
                animationView.setAnimation(getString(R.string.win_json_file_name))
                animationView.playAnimation()

                singleButton.setOnClickListener {
                    // The lambda captures the parsed winFrom, so the click handler checks the same
                    // Win whose texts were shown.
                    if (winFrom.prize.typeEnum == PrizesClassName.Prize) {
                        drawingViewModel.goWinnerPage(winFrom)
                    } else {
                        mainViewModel.stopLoading()
                    }
                    dismiss()
                }

            }
        }

        if (dialog != null) {
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return binding.root
    }

    /**
     * Builds the variant used when isMainPage is true, which is also the default. Only a Prize
     * fills the medium word, small word and button text. Other prize types keep the layout's
     * inflated texts, apart from the retry title set below.
     */
    private fun setDrawingViewFromMainView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding =
            FragmentDialogLotteryCircularCornerBinding.inflate(inflater, container, false)
        val singleButton = binding.root.findViewById<LinearLayout>(R.id.dialog_Bottom_Single_Button)
        val buttonTextView = binding.root.findViewById<TextView>(R.id.tv_button)
        val bigWord = binding.root.findViewById<TextView>(R.id.dialog_Big_Word)
        val smallWord = binding.root.findViewById<TextView>(R.id.dialog_Small_Word)
        val mediumWord = binding.root.findViewById<TextView>(R.id.dialog_Medium_Word)
        val animationView = binding.root.findViewById<LottieAnimationView>(R.id.dialog_animation)

        isCancelable = false

        val winJson = requireArguments().getString("winJson")

        if (winJson != null) {
            val winFrom = Utils.convertStringToDataClass(winJson, Win::class.java) as Win?
            if (winFrom != null) {
                // Set for every parsed Win, whatever its prize type.
                bigWord.text = getString(R.string.home_drawing_win_title_retry)

                when (winFrom.prize.typeEnum) {
                    PrizesClassName.Prize -> {
                        mediumWord.text = winFrom.prize.getWinPriceString(requireContext())
                        smallWord.text = getString(R.string.home_drawing_win_big_prize_message)
                        buttonTextView.text =
                            getString(R.string.home_drawing_win_big_prize_button_text)
                    }
                    else -> {

                    }
                }
                animationView.setAnimation(getString(R.string.win_json_file_name))
                animationView.playAnimation()

                singleButton.setOnClickListener {
                    if (winFrom.prize.typeEnum == PrizesClassName.Prize) {
                        // Unlike the other variant, the winner page is requested through the main
                        // view model, and clearFinishedContact is then called on it.
                        mainViewModel.goWinnerPage(winFrom)
                        mainViewModel.clearFinishedContact()
                    } else {
                        mainViewModel.stopLoading()
                    }
                    dismiss()
                }
            }
        }

        if (dialog != null) {
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Obtained with the default factory and scoped to the activity. It must be assigned before
        // the builders below run, because their click handlers use it.
        mainViewModel = ViewModelProvider(requireActivity())
            .get(MainActivityViewModel::class.java)

        // A missing flag counts as true, so in that case the main-view variant is built.
        val isMainPage = requireArguments().getBoolean("isMainPage", true)

        return if (isMainPage) {
            setDrawingViewFromMainView(inflater, container)
        } else {
            setDrawingView(inflater, container)
        }

    }
}
