package com.talvinor.healthbuy.ui.fragment.food

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.network.model.food.FoodDetailResult
import com.talvinor.healthbuy.network.model.food.MyFoodResult
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

/**
 * The My Food form: the user's My Foods (to spot a name already taken), the food just created and
 * the unit one serving is counted in.
 */
class MyFoodAdditionViewModel(application: Application) : HBBaseViewModel(application) {

    val myFoods: LiveData<List<FoodDetailResult>> = hbRepo.getAllMyFoodResult()
    val myFood: LiveData<MyFoodResult?> = hbRepo.getCreatedMyFood()

    /**
     * Null until setQuantifier is first called; setQuantifier sets value directly, so it must run
     * on the main thread.
     */
    private val mQuantifier = MutableLiveData<String?>()
    val quantifier: LiveData<String?> get() = mQuantifier

    fun getAllMyFood() = hbRepo.getAllMyFood()

    fun createMyFood(myFoodResult: MyFoodResult) = hbRepo.createMyFood(myFoodResult)

    fun clearMyFood() = hbRepo.clearCreatedMyFood()

    fun setQuantifier(quantifier: String) {
        mQuantifier.value = quantifier
    }

    /**
     * A finished countdown of any method is ignored by this form.
     */
    override fun countDownFinished(countDownMethod: CountDownMethod) {}
}
