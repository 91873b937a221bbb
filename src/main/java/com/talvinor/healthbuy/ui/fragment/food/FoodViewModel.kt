/*
 * Holds the food detail page's state on top of HBBaseViewModel. setArgument must come first: it
 * fixes the food id and resets servings, and the repository calls that load, rate or favourite the
 * food all use that id. When the repository delivers a Food, the page hands it to parseFoodDetail,
 * which fills the nutrient tiles, the reasons and the speech text. The speech timer steps through
 * the keeper's pictures once a second while the speech plays. Recording a food also counts stored
 * records, so the review prompt can be raised.
 */
package com.talvinor.healthbuy.ui.fragment.food

import android.app.Application
import android.os.Bundle
import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.network.model.food.FoodDetailResult
import com.talvinor.healthbuy.network.model.food.FoodUserLightReasonResult
import com.talvinor.healthbuy.network.utils.CurrentResult
import com.talvinor.healthbuy.network.utils.HBResult
import com.talvinor.healthbuy.repository.model.Food
import com.talvinor.healthbuy.repository.model.FoodReportPicture
import com.talvinor.healthbuy.repository.model.Nutrient
import com.talvinor.healthbuy.repository.model.Nutrients
import com.talvinor.healthbuy.repository.model.User
import com.talvinor.healthbuy.repository.utils.Light
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel
import com.talvinor.healthbuy.utils.Utils
import kotlin.math.roundToInt

/**
 * Foods recorded before the app asks once for a rating.
 */
private const val REVIEW_DIALOG_RECORD_COUNT = 3

/**
 * The food detail page's state: the food at the chosen servings and what it means for the user
 * (nutrient tiles, reasons, the keeper's speech), its favourite state, and the keeper's pictures
 * while it speaks.
 */
class FoodViewModel(application: Application) : HBBaseViewModel(application) {

    /**
     * The empty string means no food is chosen yet, and getFoodById then does nothing.
     */
    private var foodId = ""
    /**
     * Servings are a multiple of one serving; setArgument puts them back to 1.0 for each new food.
     */
    private var servings = 1.0
    private var foodSpeech: String? = null
    /**
     * These are the pictures that timerEverySecondCalled cycles through.
     */
    private var soundPictures: List<Int> = listOf()

    val currentFood: LiveData<HBResult<Food>> = hbRepo.getCurrentFoodResult()
    val currentUser: LiveData<User> = hbRepo.getCurrentUser()
    val currentResult: LiveData<CurrentResult?> = hbRepo.currentResult
    val foodRecommendations: LiveData<List<FoodDetailResult>> = hbRepo.getFoodRecommendations()
    val foodReportErrorMessage: LiveData<String?> = hbRepo.foodReportErrorMessage
    val foodReportSent: LiveData<Boolean?> = hbRepo.foodReportSent

    /**
     * This is set to true only by recordFoodWithServings; nothing here resets it.
     */
    private val mReviewDialogShowing = MutableLiveData<Boolean>()
    val reviewDialogShowing: LiveData<Boolean> get() = mReviewDialogShowing

    private val mCurrentSoundPicture = MutableLiveData<Int?>()
    val currentSoundPicture: LiveData<Int?> get() = mCurrentSoundPicture

    /**
     * This only passes on the size given by the page; nothing here works it out.
     */
    private val mResizeHeight = MutableLiveData<Size?>()
    val resizeHeight: LiveData<Size?> get() = mResizeHeight

    // The reasons start closed.
    private val mShowStatus = MutableLiveData<Boolean?>(false)
    val showStatus: LiveData<Boolean?> get() = mShowStatus

    private val mReasonList = MutableLiveData<List<FoodUserLightReasonResult>>()
    val reasonList: LiveData<List<FoodUserLightReasonResult>> get() = mReasonList

    private val mNutrients = MutableLiveData<Nutrients?>()
    val nutrients: LiveData<Nutrients?> get() = mNutrients

    private val mFoodFavorite = MutableLiveData<Boolean?>()
    val foodFavorite: LiveData<Boolean?> get() = mFoodFavorite

    fun setArgument(arguments: Bundle, isFromScan: Boolean) {
        // A bundle without "food_id" leaves the id empty, so no food is loaded.
        foodId = arguments.getString("food_id") ?: ""
        servings = 1.0
        // Another food shown before is not shown on this page while its own food loads.
        if (currentFood.value?.data?.id != foodId) hbRepo.clearCurrentFood()
    }

    /**
     * Reads the food at the chosen servings; a catalogue food also brings what suits the user
     * instead.
     */
    fun getFoodById(isMyFood: Boolean, isFromScan: Boolean) {
        // Nothing is requested before setArgument has supplied an id.
        if (foodId.isEmpty()) return
        hbRepo.getFoodById(foodId, isMyFood, isFromScan, servings)
        if (!isMyFood) hbRepo.getFoodRecommendation(foodId)
    }

    fun changeSelectServing(totalServingSize: Double, isMyFood: Boolean) {
        // Only the food itself is read again, and never as a scan, so the recommendations keep
        // what was loaded before.
        servings = totalServingSize
        hbRepo.getFoodById(foodId, isMyFood, false, servings)
    }

    fun recordFoodWithServings(meal: String, isMyFood: Boolean) {
        hbRepo.addFoodToFoodEntries(foodId, isMyFood, servings, meal)
        // The stored count is raised on every record, and the dialog shows only when it becomes
        // exactly 3. The fourth and later records pass that value, so the prompt is raised once as
        // the count grows.
        val count = hbRepo.preferences.getReviewCount() + 1
        hbRepo.preferences.setReviewCount(count)
        if (count == REVIEW_DIALOG_RECORD_COUNT) mReviewDialogShowing.value = true
    }

    fun saveFoodLight(light: Light) = hbRepo.preferences.setFoodDetailLastTrafficLight(light)

    fun clickedFavorite(isMyFood: Boolean) {
        // Until setFoodFavorite has given a value, a tap does nothing. Otherwise the opposite of
        // the shown state is sent.
        val favorite = mFoodFavorite.value ?: return
        // The loaded food's id is preferred, with the page argument as the fallback.
        hbRepo.setFoodFavorite(currentFood.value?.data?.id ?: foodId, isMyFood, !favorite)
    }

    fun setFoodFavorite(favorite: Boolean) {
        mFoodFavorite.value = favorite
    }

    fun clearCurrentFood() = hbRepo.clearCurrentFood()

    fun setShowStatus(show: Boolean) {
        mShowStatus.value = show
    }

    fun resizeHeight(size: Size?) {
        mResizeHeight.value = size
    }

    /**
     * The nutrient tiles, the reasons and the speech for this user. A guest sees no share of the
     * daily value and no reasons; a nutrient the server did not send shows a dash.
     */
    fun parseFoodDetail(food: Food, user: User) {
        val context = getApplication<Application>()
        val guest = user.isDefaultUser()
        val allowance = user.dietaryReferenceIntakes
        // Only red and yellow reasons count as warnings. A tile is flagged when its localized name
        // equals a reason's name, so the server's reason names must match the app's nutrient
        // strings.
        val warned = (food.reasons ?: listOf()).filter { it.lightEnum == Light.RED || it.lightEnum == Light.YELLOW }.map { it.name }
        fun nutrient(nameId: Int, unitId: Int, value: Double, daily: Double): Nutrient {
            val name = context.getString(nameId)
            // A guest gets an empty percent, and "-1" means unknown. For example, fat 13.0 against
            // an allowance of 65.0 gives "20".
            val percent = when {
                guest -> ""
                value < 0 || daily <= 0 -> "-1"
                else -> (value / daily * 100).roundToInt().toString()
            }
            // A negative value means the server sent no figure. It shows as "-" and its percent is
            // already "-1".
            val shown = if (value < 0) "-" else Utils.roundToDecimalOneString(value)
            return Nutrient(name, shown, percent, warned.contains(name), context.getString(unitId))
        }
        mNutrients.value = Nutrients(
            calories = nutrient(R.string.nutrients_calories, R.string.nutrients_calories_unit, food.calories, allowance.calories),
            fat = nutrient(R.string.nutrients_fat, R.string.nutrients_g_unit, food.fat, allowance.fat),
            saturatedFat = nutrient(R.string.nutrients_saturatedFat, R.string.nutrients_g_unit, food.saturatedFat, allowance.saturatedFat),
            sugar = nutrient(R.string.nutrients_sugar, R.string.nutrients_g_unit, food.sugar, allowance.sugar),
            sodium = nutrient(R.string.nutrients_sodium, R.string.nutrients_mg_unit, food.sodium.toDouble(), allowance.sodium),
            protein = nutrient(R.string.nutrients_protein, R.string.nutrients_g_unit, food.protein, allowance.protein),
            carbohydrate = nutrient(R.string.nutrients_carbohydrate, R.string.nutrients_g_unit, food.carbohydrate, allowance.carbohydrate),
            transFat = nutrient(R.string.nutrients_transFat, R.string.nutrients_g_unit, food.transFat, allowance.transFat)
        )
        // Null reasons become an empty list, and a guest always gets an empty list.
        mReasonList.value = if (guest) listOf() else food.reasons ?: listOf()
        val lightText = when (food.light) {
            Light.GREEN -> context.getString(R.string.app_light_green_text)
            Light.YELLOW -> context.getString(R.string.app_light_yellow_text)
            Light.RED -> context.getString(R.string.app_light_red_text)
            Light.GRAY -> context.getString(R.string.app_light_gray_text)
        }
        // Blank parts are dropped before joining. For a guest, a food named "Tea" with a green
        // light reads "Tea" and the green text joined by ". ", with no server message.
        foodSpeech = listOf(food.name, lightText, if (guest) "" else food.message).filter { it.isNotBlank() }.joinToString(". ")
    }

    fun getFoodSpeech(): String? = foodSpeech

    /**
     * The keeper's pictures while it speaks, the first one at rest.
     */
    fun setSoundPictureResources(pictures: List<Int>) {
        soundPictures = pictures
        // An empty list gives a null picture.
        mCurrentSoundPicture.value = pictures.firstOrNull()
    }

    // The speech callbacks come on the speech engine's thread; the timer ticks on the main one.
    fun setTextToSpeechTimerStart() = startTimer()

    fun setTextToSpeechTimerStop() {
        // postValue is used because the speech engine may call this off the main thread. The
        // resting picture appears on a later main-thread pass.
        stopTimer()
        mCurrentSoundPicture.postValue(soundPictures.firstOrNull())
    }

    override fun timerEverySecondCalled() {
        if (soundPictures.isEmpty()) return
        // The cycle moves to the next picture and wraps after the last. With three pictures, the
        // third leads back to the first. A current value of null or one not in the list gives
        // index -1, so the cycle restarts at the first picture.
        val next = (soundPictures.indexOf(mCurrentSoundPicture.value) + 1) % soundPictures.size
        mCurrentSoundPicture.value = soundPictures[next]
    }

    /**
     * A report picture is sent as soon as it is resized.
     */
    fun sendResizedPicture(picture: FoodReportPicture) {
        // The upload is tied to the loaded food's id when there is one, else to the page argument.
        hbRepo.uploadReportPicture(currentFood.value?.data?.id ?: foodId, picture)
    }

    fun setFoodReportSentShowed() = hbRepo.setFoodReportSentShowed()

    /**
     * The speech timer is stopped by setTextToSpeechTimerStop, so a finished countdown needs no
     * handling here.
     */
    override fun countDownFinished(countDownMethod: CountDownMethod) {}
}
