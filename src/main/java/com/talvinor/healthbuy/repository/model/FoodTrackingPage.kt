/*
 * Collects a food-tracking screen's state in one object held by a MutableLiveData: the allowance,
 * the logged intake and the list of entries. Both companion functions take the current value, or a
 * new all-null page when there is none. They change fields on that same instance and assign it
 * back, so observers are notified and receive one shared object. MutableLiveData's value setter
 * must be called on the main thread.
 */
package com.talvinor.healthbuy.repository.model

import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.network.model.profile.UserFoodEntryResult
import com.talvinor.healthbuy.network.model.profile.UserNutritionResult
import retrofit2.adapter.rxjava2.Result

data class FoodTrackingPage(var allowance: DietaryReferenceIntakes?,
                            var entries: DietaryReferenceIntakes?,
                            var list: List<UserFoodEntryResult>?) {

    override fun toString(): String {
        return "FoodTrackingPage(\n     allowance : $allowance,\n     entries : $entries,\n     list : $list) "
    }

    companion object {

        fun insertFoodEntryResults(
            foodTrackingPage: MutableLiveData<FoodTrackingPage>,
            result: Result<List<UserFoodEntryResult>>
        ) {
            foodTrackingPage.let {
                when (val it = foodTrackingPage.value ?: FoodTrackingPage(null, null, null)) {

                    else -> {

                        // On an error Result the previous list is kept, while a successful Result
                        // with a null body clears the list to null.
                        if (!result.isError()) {
                            it.list = result.response()?.body()
                        }

                        foodTrackingPage.value = it

                    }
                }
            }
        }

        fun insertDietaryReferenceIntakes(
            foodTrackingPage: MutableLiveData<FoodTrackingPage>,
            userNutritionResult: UserNutritionResult
        ) {
            foodTrackingPage.let {
                when (val it = foodTrackingPage.value ?: FoodTrackingPage(null, null, null)) {

                    else -> {

                        it.entries = userNutritionResult.foodEntries
                        it.allowance = userNutritionResult.allowance

                        foodTrackingPage.value = it

                    }
                }
            }
        }
    }
}
