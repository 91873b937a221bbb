package com.talvinor.healthbuy.ui.fragment.food

import android.animation.Animator
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FoodDetailFragmentBinding
import com.talvinor.healthbuy.network.utils.CurrentResult
import com.talvinor.healthbuy.network.utils.CurrentResultMethod
import com.talvinor.healthbuy.network.utils.HBErrorCode
import com.talvinor.healthbuy.repository.model.Food
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.repository.model.HBDialogStringBuilder
import com.talvinor.healthbuy.repository.model.User
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.ConstraintLayoutHidingMenu
import com.talvinor.healthbuy.utils.OnSingleClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FoodDetailFragment : HBBaseFragment() {

    private lateinit var binding: FoodDetailFragmentBinding

    private var favoriteLottieRunning = false
    private var favoriteResultBack = true

    private var isMyFood = false

    private lateinit var viewModel: FoodViewModel

    private lateinit var foodDetailTrackingCardView: ConstraintLayoutHidingMenu

    private lateinit var foodDetailTrackingWarningSign: ConstraintLayoutHidingMenu

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rgReportErrorRadioGroup.setOnCheckedChangeListener { rg, i ->
            val checked = selectedRadioButtonAction(i, rg)
            viewModel.prepareToReportFood(checked)
        }
        binding.layoutFoodDetailReport.layoutFoodDetailReportSubmitView.cvReportSubButton.setOnClickListener(OnSingleClickListener({ setTextToSpeech() },1000L))
        binding.layoutFoodDetailReport.layoutFoodDetailReportSubmitView.cvReportSubButton.setOnClickListener {
            viewModel.sendReport()
        }

        // The drawer stays disabled while this detail screen is shown.
        mainViewModel.setDisableDrawer()
    }

    /**
     * Shows a calorie warning for signed-in users only; guest users and a missing user show
     * nothing.
     */
    private fun checkUserFoodTracking(food:Food){
        (mainViewModel.currentUser.value as? User)?.let { user ->
            if(!user.isDefaultUser){
                //if user remaining food entry calories less than 0
                if(user.dietaryReferenceIntakes.calories < user.foodEntries.calories){
                    binding.ivFoodFoodTrackingEatingWarningSign.visibility = View.VISIBLE
                    binding.tvFoodFoodTrackingEatingWarningSign.text = getString(R.string.food_detail_eat_too_much_warn_sign)
                    foodDetailTrackingWarningSign.show()
                }else{
                    // Warns when this food would push the day over the limit, e.g. intake 2000,
                    // entries 1800, food 300 gives 2100 > 2000. This warning shows no icon.
                    if(user.dietaryReferenceIntakes.calories < (user.foodEntries.calories + food.calories)){
                        binding.ivFoodFoodTrackingEatingWarningSign.visibility = View.GONE
                        binding.tvFoodFoodTrackingEatingWarningSign.text = getString(R.string.food_detail_eat_too_much_warning)
                        foodDetailTrackingWarningSign.show()
                    }

                }
            }
        }
    }

    private fun favoriteControl() {
        binding.lottieAnimationFavorite.setOnClickListener(OnSingleClickListener({
            // Only a loaded default (guest) user gets the login dialog; a null user goes on to the
            // favorite request.
            if(mainViewModel.currentUser.value != null && (mainViewModel.currentUser.value as User).isDefaultUser){
                //guest users are asked to log in before adding a favorite
                val hbDialogObject = HBDialogObject(HBDialogButtonType.Double)
                hbDialogObject.setButtonDoubleLeftText(HBDialogStringBuilder(getString(R.string.alert_dialog_bottom_button_cancel), R.color.gray_a4a4a4))
                hbDialogObject.setButtonDoubleRightText(HBDialogStringBuilder(getString(R.string.alert_dialog_bottom_button_login), R.color.green_20BEB2))
                hbDialogObject.setMediumTextString(getString(R.string.alert_dialog_title_need_login))
                hbDialogObject.setSmallTextString(getString(R.string.alert_dialog_message_login_and_add_favorite))
                hbDialogObject.setRequestCode(100044)
                // show() throws IllegalStateException once the fragment state is saved; the dialog
                // is then skipped and the exception is logged and recorded instead of crashing.
                try {
                    HBAlertDialogFragment.newInstance(hbDialogObject)
                        .show(childFragmentManager, "")
                } catch (ex: IllegalStateException) {
                    Log.e("CouponUI", "the dialog show is after save , so should not show.")
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }else{
                //call server to confirm and set favorite
                if (!favoriteLottieRunning && favoriteResultBack && mainViewModel.checkInternetConnection()
                ) {
                    viewModel.foodFavorite.value?.let {
                        // The heart animates right away toward the opposite of the stored value,
                        // before the server replies; the foodFavorite observer later snaps it to
                        // the confirmed state.
                        runFavoriteLottieAnimation(!it)
                        callServerToChangeFavorite()
                    }
                }

            }
        }, 1000L))

        // handle the results of food tracking, nutrition and favorite requests
        viewModel.currentResult.observe(
            viewLifecycleOwner
        ) { currentResult: CurrentResult? ->
            if (currentResult != null) {
                when (currentResult.method) {
                    CurrentResultMethod.AddFoodToFoodEntries -> {
                        mainViewModel.stopLoading()
                        mainViewModel.clearCurrentResult()

                        when (currentResult.hbErrorCode) {
                            // The favorite-limit error code also marks the food-tracker record
                            // limit here, so this branch shows the tracking dialog.
                            HBErrorCode.UserReachFavoriteLimitError -> {
                                mainViewModel.clearCurrentResult()
                                val hbDialogObject = HBDialogObject(HBDialogButtonType.Single)
                                hbDialogObject.setMediumTextString(getString(R.string.alert_dialog_food_tracker_record_limit_title))
                                hbDialogObject.setSmallTextString(getString(R.string.alert_dialog_food_tracker_record_limit_message))
                                hbDialogObject.setButtonSingleText(getString(R.string.alert_dialog_bottom_button_sure))
                                hbDialogObject.setRequestCode(40002)
                                try {
                                    HBAlertDialogFragment.newInstance(hbDialogObject)
                                        .show(childFragmentManager, "")
                                } catch (ex: IllegalStateException) {
                                    Log.e("WinnerContactUI", "the dialog show is after save , so should not show.")
                                    FirebaseCrashlytics.getInstance().recordException(ex)
                                }
                            }
                            else -> {}
                        }
                    }
                    CurrentResultMethod.FavoriteFood -> {
                        when (currentResult.hbErrorCode) {
                            HBErrorCode.UserReachFavoriteLimitError -> {
                                mainViewModel.clearCurrentResult()
                                // The optimistic animation is undone and the heart is set to the
                                // stored favorite flag, or to not favorited when no food data is
                                // loaded.
                                cancelFavoriteLottieAnimationAndSetTo(viewModel.currentFood.value?.data?.favorite ?: false)
                                val hbDialogObject = HBDialogObject(HBDialogButtonType.Single)
                                hbDialogObject.setMediumTextString(getString(R.string.alert_dialog_food_favorite_cannot_add_favorite_any_more_title))
                                hbDialogObject.setSmallTextString(getString(R.string.alert_dialog_food_favorite_cannot_add_favorite_any_more_message))
                                hbDialogObject.setButtonSingleText(getString(R.string.alert_dialog_bottom_button_sure))
                                hbDialogObject.setRequestCode(40001)
                                try {
                                    HBAlertDialogFragment.newInstance(hbDialogObject)
                                        .show(childFragmentManager, "")
                                } catch (ex: IllegalStateException) {
                                    Log.e("WinnerContactUI", "the dialog show is after save , so should not show.")
                                    FirebaseCrashlytics.getInstance().recordException(ex)
                                }
                            }
                            else -> {}
                        }
                    }
                    CurrentResultMethod.GetNutritionResult -> {
                        mainViewModel.stopLoading()
                        mainViewModel.clearCurrentResult()

                        // The coin row is shown only for a non-empty message, which becomes its
                        // value text.
                        if(currentResult.resultMessage != null && currentResult.resultMessage!!.isNotEmpty()){
                            binding.clAddFoodTrackingCoin.visibility = View.VISIBLE
                            binding.tvAddFoodTrackingCoinValue.text = currentResult.resultMessage!!
                        }else{
                            binding.clAddFoodTrackingCoin.visibility = View.GONE
                        }
                        // The flow flag is reset before the tracking card is shown.
                        mainViewModel.setIsMyFoodCreationFlowFromFoodTracking(false)
                        foodDetailTrackingCardView.show()
                    }
                    else -> {}
                }
            }
        }
        // change lottie animation manually back
        viewModel.foodFavorite.observe(viewLifecycleOwner) { favorite: Boolean? ->

            favoriteResultBack = true

            // A null here means the animation is still playing, so no correction is made and the
            // animation keeps its target.
            getLottieFavorite()?.let { lottieFavorite: Boolean ->
                favorite?.let {
                    if(lottieFavorite != it){
                        if (it) {
                            binding.lottieAnimationFavorite.progress = 1f
                        } else {
                            binding.lottieAnimationFavorite.progress = 0f
                        }
                    }
                }
            }
        }

        // Keeps favoriteLottieRunning in step with the animation; both end and cancel clear it.
        binding.lottieAnimationFavorite.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                favoriteLottieRunning = true
            }

            override fun onAnimationEnd(animation: Animator) {
                favoriteLottieRunning = false
            }

            override fun onAnimationCancel(animation: Animator) {
                favoriteLottieRunning = false
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun callServerToChangeFavorite() {
        // Set before the request so further taps are blocked until foodFavorite emits again.
        favoriteResultBack = false
        viewModel.clickedFavorite(isMyFood)
    }

    private fun getLottieFavorite(): Boolean? {
        // While the animation runs this returns null so the favorite observer leaves the heart
        // alone; otherwise any progress above 0, even 0.4 after a cancel, counts as favorited.
        return if (favoriteLottieRunning) null else !(binding.lottieAnimationFavorite.progress == 0f)
    }

    private fun cancelFavoriteLottieAnimationAndSetTo(toFavorite:Boolean){
        // Cancelling fires onAnimationCancel, which clears favoriteLottieRunning before progress
        // is forced.
        binding.lottieAnimationFavorite.cancelAnimation()
        if(toFavorite){
            binding.lottieAnimationFavorite.progress = 1f
        }else{
            binding.lottieAnimationFavorite.progress = 0f
        }

    }

    private fun runFavoriteLottieAnimation(toFavorite: Boolean) {
        if (toFavorite) {
            binding.lottieAnimationFavorite.speed = 1f
            binding.lottieAnimationFavorite.playAnimation()
        } else {
            // A negative speed plays the animation backwards from its current progress toward 0.
            binding.lottieAnimationFavorite.speed = -1f
            binding.lottieAnimationFavorite.playAnimation()
        }
    }

    /**
     * Recolors every RadioButton child so only the checked one is highlighted, and returns its
     * label as the report reason. Any other id, such as -1 when the group is cleared, returns an
     * empty string.
     */
    private fun selectedRadioButtonAction(checkedId: Int, rg: RadioGroup): String {

        //highlight the checked button and set the other buttons' color to the initial value
        val radioButtonsCount = rg.childCount
        for (i in 0 until radioButtonsCount) {
            // Children that are not RadioButtons keep their color.
            if (rg.getChildAt(i) is RadioButton) {
                val rad = rg.getChildAt(i) as RadioButton
                if (checkedId == rad.id) {
                    rad.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.default_button_able_color_31d3c7
                        )
                    )
                } else {
                    rad.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black_494b4c
                        )
                    )
                }
            }
        }
        return if (checkedId == binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodNameError.id) {
            binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodNameError.text.toString()
        } else if (checkedId == binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodNutritionError.id) {
            binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodNutritionError.text.toString()
        } else if (checkedId == binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodComponentError.id) {
            binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodComponentError.text.toString()
        } else if (checkedId == binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodRecommendedError.id) {
            binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodRecommendedError.text.toString()
        } else if (checkedId == binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodOtherError.id) {
            binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.rbFoodOtherError.text.toString()
        } else {
            ""
        }
    }
}
