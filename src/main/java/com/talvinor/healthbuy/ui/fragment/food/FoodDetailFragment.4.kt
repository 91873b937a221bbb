package com.talvinor.healthbuy.ui.fragment.food

import android.view.View
import androidx.core.content.ContextCompat
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FoodDetailFragmentBinding
import com.talvinor.healthbuy.network.utils.HBResult
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.model.Food
import com.talvinor.healthbuy.repository.model.FoodDetailResult
import com.talvinor.healthbuy.repository.model.FoodUserLightReasonResult
import com.talvinor.healthbuy.repository.model.Nutrients
import com.talvinor.healthbuy.repository.utils.Light
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.food.utils.FoodDetailServingSizeSelector
import com.talvinor.healthbuy.utils.Utils

class FoodDetailFragment : HBBaseFragment() {

    private lateinit var binding: FoodDetailFragmentBinding

    private lateinit var viewModel: FoodViewModel

    private var fromMyFoodCreation = false

    private var startServingSelection = false

    private lateinit var foodDetailServingSizeSelector: FoodDetailServingSizeSelector

    companion object {

        /**
         * Handle when food detail API response
         */
        private fun handleFoodResult(fragment: FoodDetailFragment, result: HBResult<Food>?) {
            fragment.mainViewModel.stopLoading()
            // Loading is stopped before the null check, so a failed or empty result still clears
            // the spinner but leaves every view unchanged.
            val food = result?.data ?: return
            fragment.foodDetailServingSizeSelector.setFoodUnit(
                food.getFoodQuantifier(fragment.requireContext()),
                food.getFoodWholePackageUnitString(fragment.requireContext())
            )
            fragment.binding.tvFoodNutritionPer.text =
                food.getServingSizeString(fragment.requireContext())
            fragment.binding.tvFoodDetailTitle.text = food.name
            fragment.binding.tvFoodComponentDesc.text =
                food.getHighLightIngredients(fragment.requireContext())
            fragment.binding.tvFoodDetailEachServingSizeG.text =
                food.getSelectedServingSummary(fragment.requireContext())
            // A blank quantifier falls back to the generic serving size name.
            if (food.quantifier.isBlank()) {
                fragment.binding.tvServingSizeValueUnit.text =
                    fragment.getString(R.string.food_detail_food_serving_serving_size_name)
            } else
                fragment.binding.tvServingSizeValueUnit.text = food.quantifier


            // The serving value shown below is read only after setFood and checkUserFoodTracking
            // have run for this food.
            fragment.foodDetailServingSizeSelector.setFood(food)
            fragment.checkUserFoodTracking(food)

            fragment.binding.tvServingSizeValue.text =
                fragment.foodDetailServingSizeSelector.getServingSizeShowString()

            // The favorite state is pushed to the view model from every food result.
            fragment.viewModel.setFoodFavorite(food.favorite)
            Utils.showDebugIdOnTextView(
                fragment.requireContext(),
                fragment.mainViewModel.showDeveloperUI.value,
                food.id,
                fragment.binding.tvDeveloperId
            )


            when (food.light) {
                Light.GREEN -> {
                    fragment.binding.ivFoodMainStatus.setImageResource(R.drawable.ic_light_green)
                    fragment.binding.tvFoodMainStatus.text =
                        fragment.getString(R.string.app_light_green_text)
                    fragment.binding.tvFoodMainStatus.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.light_green
                        )
                    )
                }

                Light.YELLOW -> {
                    fragment.binding.ivFoodMainStatus.setImageResource(R.drawable.ic_light_yellow)
                    fragment.binding.tvFoodMainStatus.text =
                        fragment.getString(R.string.app_light_yellow_text)
                    fragment.binding.tvFoodMainStatus.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.light_yellow
                        )
                    )
                }

                Light.RED -> {
                    fragment.binding.ivFoodMainStatus.setImageResource(R.drawable.ic_light_red)
                    fragment.binding.tvFoodMainStatus.text =
                        fragment.getString(R.string.app_light_red_text)
                    fragment.binding.tvFoodMainStatus.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.light_red
                        )
                    )
                }

                Light.GRAY -> {
                    val user = fragment.mainViewModel.currentUser.value
                    user?.let {
                        fragment.binding.ivFoodMainStatus.setImageResource(R.drawable.ic_light_gray)
                        fragment.binding.tvFoodMainStatus.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.gray_d6d6d6
                            )
                        )
                        // The gray label is shown only to the default user; any other user gets
                        // empty text. With no current user this branch changes nothing, so the
                        // earlier status views stay as they were.
                        fragment.binding.tvFoodMainStatus.text =
                            if (user.isDefaultUser()) fragment.getString(R.string.app_light_gray_text) else ""
                    }
                }
            }

            // A null current user compares as not false, so a missing user is treated like the
            // default user and gets the login message instead of the food message.
            if (fragment.mainViewModel.currentUser.value?.isDefaultUser() != false) {
                fragment.binding.tvFoodMainReason.text =
                    fragment.getString(R.string.food_detail_default_user_login_message)
            } else {
                fragment.binding.tvFoodMainReason.text = food.message
            }

            val user = fragment.mainViewModel.currentUser.value
            // Detail parsing is skipped entirely while there is no current user.
            if (user != null) {
                fragment.viewModel.parseFoodDetail(food, user)
            }
            //show coins animation
            if (food.coinIncrement != 0) {
                // Any non-zero increment plays the animation, including a negative one.
                fragment.setLottieAnimation(food.coinIncrement)
            }

            // Two-step flow after creating a food: the first result schedules a tap on the serving
            // card, and the next result, with startServingSelection now true, resets both flags
            // and taps add-to-tracking.
            if (fragment.fromMyFoodCreation && !fragment.startServingSelection) { //only execute one time
                Thread {
                    // Sleeps on a plain background thread so the UI thread is not blocked, and
                    // views are only touched again through runOnUiThread.
                    Thread.sleep(1000) //pause before simulating the serving selection click

                    fragment.requireActivity().runOnUiThread() {
                        // The flag is set just before the click, so the next food result takes the
                        // else branch rather than scheduling another tap.
                        fragment.startServingSelection = true
                        fragment.binding.cvFoodDetailServing.callOnClick()
                    }
                }.start()

            } else {
                if (fragment.startServingSelection) {
                    fragment.startServingSelection = false
                    fragment.fromMyFoodCreation = false
                    fragment.binding.fabAddToFoodTracking.callOnClick()
                }
            }

        }

        private fun handleRecommendations(
            fragment: FoodDetailFragment,
            foodRecommend: List<FoodDetailResult>
        ) {
            fragment.setRecommendation(foodRecommend)
        }

        private fun handleSeeWhyList(
            fragment: FoodDetailFragment,
            foodReasons: List<FoodUserLightReasonResult>
        ) {
            // An empty reason list hides the whole see-why section instead of showing an empty
            // list.
            if (foodReasons.isEmpty()) {
                fragment.binding.clSeeWhy.visibility = View.GONE
            } else {
                fragment.binding.clSeeWhy.visibility = View.VISIBLE
                fragment.refreshSeeWhyList(foodReasons)
            }
        }

        private fun toggleSeeWhy(fragment: FoodDetailFragment, view: View) {
            // A null status makes the toggle a no-op, so the section cannot open until the status
            // is set.
            val showStatus = fragment.viewModel.showStatus.value
            if (showStatus == null) {
                //do nothing
            } else if (!showStatus) {
                fragment.viewModel.setShowStatus(true)
                fragment.binding.clSeeWhyReason.visibility = View.VISIBLE
                fragment.binding.tvSeeWhy.setText(R.string.food_detail_close)
                fragment.binding.ivSeeWhyArrow.setImageResource(R.drawable.ic_close_arrow)
            } else {
                // The analytics event is sent only on the branch that closes the reasons. The id
                // falls back to "-1" when no food is loaded.
                fragment.sendFirebaseLogEvent(
                    AcFireBaseAnalytics.getProductSeeWhyClickedEvent(
                        fragment.viewModel.currentFood.value?.data?.id ?: "-1"
                    )
                )
                fragment.viewModel.setShowStatus(false)
                fragment.binding.clSeeWhyReason.visibility = View.GONE
                fragment.binding.tvSeeWhy.setText(R.string.food_detail_see_why)
                fragment.binding.ivSeeWhyArrow.setImageResource(R.drawable.ic_see_why_arrow)
            }
        }

        private fun goBack(fragment: FoodDetailFragment, view: View) {
            // Goes through the dispatcher so registered back callbacks run before the default back
            // action.
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        private fun handleNutrients(fragment: FoodDetailFragment, nutrients: Nutrients?) {
            // Null nutrients leave all nutrient rows as they were.
            nutrients?.let {
                fragment.bindNutrientsViewWithData(
                    fragment.binding.calories,
                    nutrients.calories
                )
                fragment.bindNutrientsViewWithData(fragment.binding.protein, nutrients.protein)
                fragment.bindNutrientsViewWithData(fragment.binding.fat, nutrients.fat)
                fragment.bindNutrientsViewWithData(
                    fragment.binding.saturatedFat,
                    nutrients.saturatedFat
                )
                fragment.bindNutrientsViewWithData(
                    fragment.binding.transFat,
                    nutrients.transFat
                )
                fragment.bindNutrientsViewWithData(
                    fragment.binding.carbohydrate,
                    nutrients.carbohydrate
                )
                fragment.bindNutrientsViewWithData(fragment.binding.sugar, nutrients.sugar)
                fragment.bindNutrientsViewWithData(fragment.binding.sodium, nutrients.sodium)
            }
        }
    }

}
