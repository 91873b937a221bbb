/*
 * Runs a weekly prize-drawing screen: it loads a rules page into a web view, shows the current
 * drawing's cost, remaining draws and prizes, and runs a draw after a confirm dialog. A confirmed
 * draw slides two figures apart with an AnimatorSet. When that set ends while startingDrawing is
 * true, a Lottie animation plays, and the end of the Lottie animation asks the view model for the
 * result. The result observer then moves the figures back, reloads the page and shows the won
 * prize, and the error observer undoes the same state. The startingDrawing flag and the set's
 * duration (1000 or 10) together record which way the figures last moved.
 */
package com.talvinor.healthbuy.ui.fragment.home.lottery

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.HomeWeeklyLotteryFragmentBinding
import com.talvinor.healthbuy.databinding.HomeWeeklyPrizeItemLayoutBinding
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.HBDialogButtonClicked
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.repository.model.Prize
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.alert.HBDrawingDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.squareup.picasso.Picasso

class HomeWeeklyLotteryFragment : HBBaseFragment() {

    lateinit var binding: HomeWeeklyLotteryFragmentBinding
    private lateinit var viewModel: HomeWeeklyLotteryViewModel
    /**
     * Assigned only inside the runnable posted by initAnimation, so it stays uninitialized until
     * the figures are laid out; animationTryReverse checks for this, animationPlayOrReverse does
     * not.
     */
    private lateinit var animatorSet: AnimatorSet
    /**
     * True after the forward slide starts and false after the reverse; it picks the direction of
     * the next animationPlayOrReverse call and decides whether the set's end starts the Lottie
     * animation.
     */
    var startingDrawing = false

    override fun initViewModel() {
        val factory = HomeWeeklyLotteryViewModelFactory(requireActivity().application)
        // The view model is scoped to the activity, so its state outlives this fragment;
        // setArgument pushes the current arguments into it each time this runs.
        viewModel = ViewModelProvider(requireActivity(), factory)[HomeWeeklyLotteryViewModel::class.java]
        viewModel.setArgument(arguments)
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.addOnResumeFirebasePages(FirebasePages.WeeklyLottery)
    }

    /**
     * Fetching the drawing again refreshes drawsRemaining and the prize list through the
     * currentDrawing observer.
     */
    override fun reloadPage() {
        binding.webviewDrawingRule.loadUrl(getString(R.string.url_weekly_drawing_rule))
        viewModel.getHomeDrawing()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeWeeklyLotteryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.setMenuUp()

        initAnimation()

        // The winner is sent on as JSON with the drawing id, and the live value is reset to null
        // before navigating so that coming back to this screen does not navigate a second time.
        viewModel.goWinnerPage.observe(viewLifecycleOwner) { winner ->
            if (winner != null){
                val bundle = Bundle()
                bundle.putString("win_obj", Gson().toJson(winner))
                viewModel.currentDrawing.value?.id?.let {
                    bundle.putInt("win_drawing_id", it)
                }
                viewModel.goWinnerPage(null)
                viewModel.clearDrawResult()
                mainViewModel.stopLoading()
                navigate(R.id.action_homeWeeklyLotteryFragment_to_weeklyLotteryWinnerDetailFragment, bundle)
            }
        }
        binding.clLastWeekWinnerContainer.setOnClickListener {
            if (viewModel.drawingClickable)
                navigate(R.id.action_homeWeeklyLotteryFragment_to_weeklyLotteryLastWeekWinnerFragment)
        }


        // Only a result that carries a win moves the figures back, ends the draw, reloads and
        // shows the prize dialog; any non-null result, with or without a win, is then cleared and
        // the wallet refreshed.
        viewModel.currentDrawResult.observe(viewLifecycleOwner) { result ->
            mainViewModel.stopLoading()

            result?.let {
                it.win?.let { win ->
                    animationPlayOrReverse()
                    viewModel.finishedDrawResponse()
                    reloadPage()
                    val dialog = HBDrawingDialogFragment.newInstance(win,false)
                    dialog.show(childFragmentManager, "")
                }
                viewModel.clearDrawResult()
                viewModel.refreshWallet()
            }
        }

        binding.lottieDrawing.addAnimatorListener(object :Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Log.e("HBLottie", "start")
            }

            override fun onAnimationEnd(animation: Animator) {
                // The draw request is sent only when the Lottie animation ends, so the result
                // always arrives after the full animation.
                viewModel.startDrawToGetResult()
            }

            override fun onAnimationCancel(animation: Animator) {
                Log.e("HBLottie", "cancel")
            }

            override fun onAnimationRepeat(animation: Animator) {
                Log.e("HBLottie", "repeat")
            }

        })

        // Any error message resets the draw: the result is cleared, the draw is marked finished,
        // and the figures move back only if they had slid forward.
        mainViewModel.errorMessage.observe(viewLifecycleOwner) { _ ->
            viewModel.clearDrawResult()
            viewModel.finishedDrawResponse()
            mainViewModel.stopLoading()
            animationTryReverse()
        }

        viewModel.currentDrawing.observe(viewLifecycleOwner) { drawing ->
            val user = mainViewModel.currentUser.value ?: kotlin.run {
                mainViewModel.setRecreateApp()
                return@observe
            }
            drawing?.let {
                Utils.showDebugIdOnTextView(requireContext(), mainViewModel.showDeveloperUI.value, it.id ?: 0, binding.debugId)
                binding.tvSpendCoin.text = it.cost.toString()
                val drawLeft = it.drawsRemaining ?: 0
                if (user.isDefaultUser) {
                    binding.tvDrawingLeft.visibility = View.GONE
                }
                // A whichDrawing of 1 hides the last-week entry; for default users the
                // remaining-draws text is still set but stays hidden.
                if (it.whichDrawing == 1) {
                    // hide the last week winner entry
                    binding.clLastWeekWinnerContainer.visibility = View.GONE
                }
                binding.tvDrawingLeft.text = getString(R.string.home_drawing_todays_left,drawLeft)

                val prizes = it.prizes ?: kotlin.run {
                    mainViewModel.setRecreateApp()
                    return@observe
                }
                // Clearing first keeps prize rows from piling up each time the drawing updates.
                binding.llDrawingList.removeAllViews()
                viewModel.getPrizesList(prizes).forEach { prize ->
                    addPrizeViews(prize)
                }
            } ?: kotlin.run {
                mainViewModel.setRecreateApp()
            }
        }

        // This button only opens a confirmation; the draw itself starts in onDialogResult. Showing
        // a dialog after the state is saved throws IllegalStateException, which is logged and
        // recorded to Crashlytics.
        binding.clDrawingGo.setOnClickListener {
            val buttonLeftLabel = getString(R.string.home_drawing_go_drawing_confirm_cancel)
            val buttonRightLabel = getString(R.string.home_drawing_go_drawing_confirm_sure)
            var message = getString(R.string.home_drawing_go_drawing_confirm)
            val obj = HBDialogObject.createHBDialogObjectForDoubleButtonAllWhiteStyle(
                buttonLeftLabel,
                buttonRightLabel,
                message,
                REQUEST_CODE_CONFIRM_DRAWING_ACTION,
            )
            try {
                val dialog = HBAlertDialogFragment.newInstance(obj)
                dialog.show(childFragmentManager, "")
            } catch (ee: IllegalStateException) {
                Log.e("LotteryUI", "the dialog show is after save , so should not show.")
                FirebaseCrashlytics.getInstance().recordException(ee)
            }

        }

        binding.clWeeklyLotteryBack.setOnClickListener {
            if (viewModel.drawingClickable) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // web view
        binding.webviewDrawingRule.webViewClient = WebViewClient()
        val webViewSettings = binding.webviewDrawingRule.settings
        webViewSettings.javaScriptEnabled = true

    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogResult(requestCode, resultCode, data)

        // The result code is the ordinal of the clicked button, and DoubleRight is the confirm
        // label set in the click handler above.
        if (requestCode == REQUEST_CODE_CONFIRM_DRAWING_ACTION && resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
            startDrawAction()
        }
    }

    /**
     * Checks run in order: connection, user, balance, then draws left. With a cost of 50, a
     * balance of 40 gives the not-enough alert; a balance of 60 with 0 draws left gives the
     * come-back-tomorrow alert. Otherwise the draw starts only while drawingClickable is true.
     * Default users always get the not-enough alert.
     */
    private fun startDrawAction() {
        if (mainViewModel.checkInternetConnection()) {
            val user = mainViewModel.currentUser.value ?: kotlin.run {
                mainViewModel.setRecreateApp()
                return
            }

            viewModel.currentDrawing.value?.let { drawing ->
                // 檢查餘額，以及今天的抽獎次數
                if (!user.isDefaultUser && user.wallet.coinQuantity >= drawing.cost!!) {
                    if (drawing.drawsRemaining == 0) {
                        // 今天沒有機會了
                        val message = getString(R.string.home_alert_health_coin_come_back_tomorrow)
                        mainViewModel.setSlideUpAlertMessage(true, message)
                    } else {
                        // 開始抽獎，要先檢查抽獎權限有沒有鎖住，才能打開
                        if (viewModel.drawingClickable) {
                            viewModel.startDraw()
                            animationPlayOrReverse()
                        }
                    }
                } else {
                    val message = getString(R.string.bottom_alert_health_coin_not_enough)
                    mainViewModel.setSlideUpAlertMessage(true, message)
                }

            } ?: kotlin.run {
                mainViewModel.setRecreateApp()
                return
            }
        }
    }

    private fun addPrizeViews(prize: Prize) {
        // Each row is inflated without a parent and appended to the list; the coupon warning
        // appears only for coupon prizes, and the image loads only when a URL is present.
        val listItem = HomeWeeklyPrizeItemLayoutBinding.inflate(layoutInflater, null, false)
        listItem.tvPrizeTitle.text = prize.levelString
        listItem.tvPrizeName.text = prize.name
        if (prize.isCouponPrize) {
            listItem.tvPrizeCouponWarning.visibility = View.VISIBLE
        }
        prize.imageUrl?.let {
            Picasso.get().load(it).into(listItem.ivPrizePicture)
        }
        binding.llDrawingList.addView(listItem.root)
    }

    /**
     * A duration of 1000 means the last move was forward, so only then is it reversed; 10 means
     * the figures are already back.
     */
    private fun animationTryReverse() {
        if (::animatorSet.isInitialized) {
            if (animatorSet.duration == 1000L) {
                animationPlayOrReverse()
            }
        }
    }
    /**
     * Calls are ignored while the set runs. Forward plays over 1000 ms and sets the flag; reverse
     * snaps back in 10 ms and clears it. Because the flag is cleared before the reverse ends, the
     * end listener does not replay the Lottie animation.
     */
    private fun animationPlayOrReverse() {
        if (!animatorSet.isRunning) {
            if (startingDrawing) {
                animatorSet.duration = 10
                animatorSet.reverse()
                startingDrawing = false
            } else {
                animatorSet.duration = 1000
                animatorSet.start()
                startingDrawing = true
            }
        }
    }


    private fun initAnimation() {
        // Posting waits for layout so the x positions are real; the man moves 200 px left and the
        // woman 200 px right of where they were laid out, and reverse returns them.
        binding.ivDrawingLeftMan.post {
            val animatorMan = ObjectAnimator.ofFloat(binding.ivDrawingLeftMan, "x", binding.ivDrawingLeftMan.x - 200f)
            val animatorWoman = ObjectAnimator.ofFloat(binding.ivDrawingRightWoman, "x", binding.ivDrawingRightWoman.x + 200f)
            animatorSet = AnimatorSet().apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        Log.i("HBAnimation", "animatorSet onStart")
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        if (startingDrawing) {
                            binding.lottieDrawing.playAnimation()
                        }
                        Log.i("HBAnimation", "animatorSet onEnd")
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        Log.i("HBAnimation", "animatorSet onCancel")
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                        Log.i("HBAnimation", "animatorSet onRepeat")
                    }
                })
                playTogether(animatorMan, animatorWoman)
            }
        }
    }

    companion object {
        /**
         * Ties the confirm dialog's result back to this fragment in onDialogResult.
         */
        private const val REQUEST_CODE_CONFIRM_DRAWING_ACTION = 10041
    }

}
