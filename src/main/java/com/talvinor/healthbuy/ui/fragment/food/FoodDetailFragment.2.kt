package com.talvinor.healthbuy.ui.fragment.food

import android.animation.Animator
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.Log
import android.util.Size
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.talvinor.healthbuy.MainActivity
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FoodDetailFragmentBinding
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.food.utils.FoodDetailServingSizeSelector
import com.talvinor.healthbuy.ui.fragment.food.utils.FoodDetailServingSizeSelectorListener
import com.talvinor.healthbuy.utils.ConstraintLayoutHidingMenu
import com.talvinor.healthbuy.utils.ConstraintLayoutHidingMenuListener
import com.talvinor.healthbuy.utils.FoodTrackerCardHolder
import com.talvinor.healthbuy.utils.FoodTrackerCardType
import com.talvinor.healthbuy.utils.HBSwipeDetector
import com.talvinor.healthbuy.utils.HBSwipeDetectorListener
import com.talvinor.healthbuy.utils.HBViewSizeChangeListener
import com.talvinor.healthbuy.utils.JumpToLoginUtil
import com.talvinor.healthbuy.utils.OnSingleClickListener

class FoodDetailFragment: HBBaseFragment() {

    private var foodDetailTrackingWarningSign: ConstraintLayoutHidingMenu? = null
    private var isMyFood: Boolean = false
    private var foodTrackerCardHolder: FoodTrackerCardHolder? = null
    private lateinit var foodDetailTrackingCardView: ConstraintLayoutHidingMenu

    private var foodDetailServingSizeSelector: FoodDetailServingSizeSelector? = null

    private lateinit var viewModel: FoodViewModel
    private lateinit var binding: FoodDetailFragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.reviewDialogShowing.observe(viewLifecycleOwner) { show ->
        }


        // Keep the spacer as tall as the status bar plus the title block
        binding.hbStatusBar.setHBViewSizeChangedListener(object: HBViewSizeChangeListener {
            override fun onChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
                val lp = binding.vKeepSpace.layoutParams
                // Mutating the layout params in place does not trigger a layout, hence the
                // explicit requestLayout calls. For example, a title block 120 px tall and a
                // status bar 72 px tall give a 192 px spacer.
                lp.height = binding.clFoodTitleLayout.height + h
                binding.vKeepSpace.requestLayout()
                binding.clFoodTitleLayout.requestLayout()
            }
        })


        // Posted so the first rotation is decided after the pending layout pass. Until then the
        // scroll view's measurements are not final.
        binding.clFoodTitleLayout.post {

            if (isPositionNeedToClosePage()) {
                // The rotation target is absolute, so repeated calls from scroll events settle on
                // 135 or 0 degrees instead of accumulating.
                binding.arrowBackward.animate().rotation(135f)
            } else {
                binding.arrowBackward.animate().rotation(0f)
            }

        }

        binding.nsFoodDetail.setOnTouchListener(HBSwipeDetector(object:
            HBSwipeDetectorListener {
            override fun onTopToBottomSwipe() {
                if (isPositionNeedToClosePage()) {
                    // Reuses the back view's click handler, so a downward swipe leaves the page
                    // the same way a tap does.
                    binding.vBack.callOnClick()
                }
            }

            override fun onBottomToTopSwipe() {}
            override fun onRightToLeftSwipe() {}
            override fun onLeftToRightSwipe() {}
        }))

        binding.nsFoodDetail.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (v is NestedScrollView) {
                if (isPositionNeedToClosePage()) {
                    binding.arrowBackward.animate().rotation(135f)
                } else {
                    binding.arrowBackward.animate().rotation(0f)
                }
            }
        }

        viewModel.foodReportErrorMessage.observe(viewLifecycleOwner) { message ->
            (requireActivity() as MainActivity).showErrorSnackBar(message)
        }

        viewModel.setSoundPictureResources(
            listOf(
                R.drawable.ic_keeper_speaks_3,
                R.drawable.ic_keeper_speaks_1,
                R.drawable.ic_keeper_speaks_2
            )
        )

        viewModel.currentSoundPicture.observe(viewLifecycleOwner) { resourceId ->
        }


        checkPreviousPageIsFromFoodTracking()



        foodTrackerCardHolder = FoodTrackerCardHolder(requireContext(), binding.cvFoodDetailFoodTrackerCard.root, FoodTrackerCardType.FoodDetail, getString(R.string.food_detail_food_tracking_card_to_food_tracking)).apply {
            setSingleClickListener(
                OnSingleClickListener({
                    getMainViewModel().setMainNavigationResId(R.id.foodTrackingFragment)
                })
            )

        }


        viewModel.currentUser.observe(viewLifecycleOwner) { user ->
        }

        // Read once at setup rather than observed, so later user changes do not reset the favorite
        // progress here. A null user skips this.
        val userData = getMainViewModel().currentUser.value

        userData?.let {
            if (it.isDefaultUser) {
                binding.lottieAnimationFavorite.progress = 0f
            }
        }

        viewModel.foodReportSent.observe(viewLifecycleOwner) { isReportSent ->
            if (isReportSent == true) {
                binding.ivFoodReport.visibility = View.VISIBLE
            }
        }

        foodReportControl()
        favoriteControl()


        foodDetailServingSizeSelector = FoodDetailServingSizeSelector(
            requireActivity(),
            binding.clBsbFoodTrackingServingSizeSelector,
            object : FoodDetailServingSizeSelectorListener {
                override fun selection(totalServingSize: Double) {
                    viewModel.changeSelectServing(totalServingSize, isMyFood)
                }

                override fun viewStatus(animationRunning: Boolean, showingView: Boolean) {
                    // Lowers the main menu only while the selector is animating into view. Showing
                    // without animation leaves the menu as it is. Any hidden state raises it.
                    if (animationRunning && showingView) {
                        getMainViewModel().setMenuDown()
                    } else if(!showingView) {
                        getMainViewModel().setMenuUp()
                    }
                }
            },
            binding.vTransparentBottomSheet
        )

        binding.cvFoodDetailServing.setOnClickListener(
            OnSingleClickListener({
                foodDetailServingSizeSelector?.show()
            })
        )

        binding.tvFoodDefaultUserLoginButton.setOnClickListener {
            JumpToLoginUtil.jumpToLogin(requireActivity(), getMainViewModel())
        }

        getMainViewModel().setMenuUp()

        // Warning-sign icon replaces the last character of the first text part
        val loginSpan = SpannableStringBuilder()
        loginSpan.append(getString(R.string.food_detail_adult_daily_value))
        // The span is set before the second part is appended, so its range only covers the first
        // string. The first string must not be empty, since a start of -1 makes setSpan throw.
        loginSpan.setSpan(ImageSpan(requireContext(), R.drawable.ic_warning_sign, ImageSpan.ALIGN_BOTTOM), loginSpan.length - 1, loginSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        loginSpan.append(getString(R.string.food_detail_adult_daily_value_2))

        binding.tvFoodNutritionAdultGet.text = loginSpan

        when (isMyFood) {
            true -> {
                binding.tvNoneDataWillShow.isVisible = true

                binding.ivDotNoneDataWillShow.isVisible = true
            }
            false -> {
                binding.tvNoneDataWillShow.isVisible = false

                binding.ivDotNoneDataWillShow.isVisible = false
            }
        }

        viewModel.resizeHeight.observe(viewLifecycleOwner) { newSize ->
        }

        // While the status is hidden, report the keeper card's bottom relative to the serving card
        binding.cardFoodDetailKeeper.setHBViewSizeChangedListener(object :
            HBViewSizeChangeListener {
            override fun onChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
                // Compared with == false because the LiveData value is nullable.
                if (viewModel.showStatus.value == false) {
                    // For example, keeper y 900, serving y 600 and keeper height 200 report
                    // Size(w, 500). A null status counts as not hidden, because only an explicit
                    // false passes.
                    val fixHeight =
                        (binding.cardFoodDetailKeeper.y - binding.cvFoodDetailServing.y).toInt()
                    viewModel.resizeHeight(Size(w, h + fixHeight))
                }
            }
        })


        // These listeners read both menu fields at click time. Clicks only arrive after the fields
        // are assigned a few lines below.
        binding.llFoodDetailFoodTrackingCardCloseArea.setOnClickListener {
            foodDetailTrackingCardView.hideMenuAnimation()
            foodDetailTrackingWarningSign?.showMenuAnimation()
        }
        binding.clFoodFoodTrackingEatingWarningSignContainer.setOnClickListener { view ->
            foodDetailTrackingWarningSign?.hideMenuAnimation()
            foodDetailTrackingCardView.showMenuAnimation()
        }
        foodDetailTrackingWarningSign = ConstraintLayoutHidingMenu(binding.clFoodFoodTrackingEatingWarningSignContainer)
        foodDetailTrackingCardView = ConstraintLayoutHidingMenu(binding.clFoodDetailFoodTrackingCard)
        foodDetailTrackingCardView.setAlphaBackGround(binding.vTransparentBottomSheet)
        foodDetailTrackingCardView.setListener(object : ConstraintLayoutHidingMenuListener {
            override fun endingAnimation() {
                binding.clFoodFoodTrackingEatingWarningSignContainer.requestLayout()
            }
        })

        binding.fabAddToFoodTracking.setOnClickListener(OnSingleClickListener({
            // With no current food loaded, the tap does nothing.
            viewModel.currentFood.value?.let { currentFood ->
                viewModel.prepareCurrentFoodTrackingRecord(FoodRecommendationData(currentFood, null))
            }
        }))


        viewModel.currentFood.observe(viewLifecycleOwner) {
            // A null isLiked leaves the favorite animation at its current progress.
            if (it.isLiked == true) {
                binding.lottieAnimationFavorite.progress = 0f
            } else if (it.isLiked == false) {
                binding.lottieAnimationFavorite.progress = 1f
            }
        }

        val foodQualityAnimator = object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                Log.e("HBLottie", "repeat")
            }

            override fun onAnimationEnd(animation: Animator) {
                // Only a normal end hides the coin layout; the cancel and repeat callbacks just
                // log.
                binding.clAddCoin.isVisible = false

            }

            override fun onAnimationCancel(animation: Animator) {
                Log.e("HBLottie", "cancel")

            }

            override fun onAnimationStart(animation: Animator) {
                Log.e("HBLottie", "start")
            }

        }

        binding.lottieGetCoin.addAnimatorListener(foodQualityAnimator)



        viewModel.foodRecommendations.observe(viewLifecycleOwner) { list ->
            if (list.size >= 2) {
                with(binding.cvRecommendOtherFoodCache1){
                    foodDeleteButton.isVisible = false
                    // Alpha is zeroed before the view becomes visible, so the card fades in over
                    // 500 ms without a flash at full opacity.
                    root.alpha = 0f
                    root.animate().apply {
                        duration = 500
                        root.isVisible = true
                        alpha(1f)
                    }.start()
                }
                with(binding.cvRecommendOtherFoodCache2){
                    foodDeleteButton.isVisible = false
                    root.alpha = 0f
                    root.animate().apply {
                        duration = 500
                        root.isVisible = true
                        alpha(1f)
                    }.start()
                }
            } else if (list.size == 1) {
                with(binding.cvRecommendOtherFoodCache1){
                    foodDeleteButton.isVisible = false
                    root.alpha = 0f
                    root.animate().apply {
                        duration = 500
                        root.isVisible = true
                        alpha(1f)
                    }.start()
                }
            }
        }



        viewModel.reasonList.observe(viewLifecycleOwner) { list ->
            if (list.size >= 2) {
                with(binding.clWhyCache1) {
                    tvConcern.text = list[0]
                    isVisible = true
                }

                with(binding.clWhyCache2) {
                    tvConcern.text = list[1]
                    isVisible = true
                }
            } else if (list.size == 1) {
                // The second reason card is hidden here so a stale second reason from a longer
                // list does not remain.
                binding.clWhyCache2.isVisible = false
                with(binding.clWhyCache1) {
                    isVisible = true
                    tvConcern.text = list[0]
                }
            } else {
                with(binding.clWhyCache1) {
                    isVisible = false
                }

                with(binding.clWhyCache2) {
                    isVisible = false
                }
            }
        }

        binding.clSeeWhy.setOnClickListener { view ->
            showWhyContent()
        }

        binding.vBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        viewModel.nutrients.observe(viewLifecycleOwner) { nutrients ->
            binding.tvConcernNutritionList.text = getNutrientsTitle(nutrients)
        }


        binding.ivHealthbuyKeeperTalk.setOnClickListener {
            viewModel.changeNextSpeakContext()
        }

    }
}
