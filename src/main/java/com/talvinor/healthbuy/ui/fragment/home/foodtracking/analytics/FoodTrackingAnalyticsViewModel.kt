/*
 * Turns the repository's per-meal calorie list into one LiveData per meal section, each holding a
 * whole-number share of the day's calories and a display colour, and tops up rounding loss so the
 * shares add to 100. It also builds a sorted leaderboard for a chosen nutrient tab from the
 * repository's nutrition list, exposes daily unlock flags stored in preferences, and publishes an
 * avatar file path. getByDate asks the repository to load a day. parseMealSectionData and
 * switchTab then work on meal and nutrition data. clearAnalyticsData resets every output to null.
 */
package com.talvinor.healthbuy.ui.fragment.home.foodtracking.analytics

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.network.model.profile.AnalyticsLeaderboardItem
import com.talvinor.healthbuy.network.model.profile.AnalyticsUnlock
import com.talvinor.healthbuy.network.model.profile.UserFoodEntryNutrition
import com.talvinor.healthbuy.network.model.profile.UserMealCalories
import com.talvinor.healthbuy.repository.model.Avatar
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel
import com.talvinor.healthbuy.ui.fragment.home.foodtracking.EatenSection
import com.talvinor.healthbuy.utils.Utils
import java.util.Calendar

class FoodTrackingAnalyticsViewModel(
    application: Application
) : HBBaseViewModel(application) {


    /**
     * These point straight at the repository's LiveData rather than copies, so switchTab sees
     * whatever value the repository last posted.
     */
    val userAnalyticsMealCaloriesList: LiveData<List<UserMealCalories>> =
        hbRepo.userAnalyticsMealCaloriesList
    val userFoodAnalyticsNutritionList: LiveData<List<UserFoodEntryNutrition>> =
        hbRepo.userFoodAnalyticsNutritionList

    val analyticsUnlock: LiveData<AnalyticsUnlock> = hbRepo.analyticsUnlock

    private val mLeaderBoardData = MutableLiveData<List<AnalyticsLeaderboardItem>>()
    /**
     * There is one holder per EatenSection value. parseMealSectionData writes only the sections
     * present in its input, so any other section keeps its earlier value until clearAnalyticsData
     * nulls it.
     */
    private val mMealBreakFastCalories = MutableLiveData<ProgressShowingCalories>()
    private val mMealMorningSnackCalories = MutableLiveData<ProgressShowingCalories>()
    private val mMealLunchCalories = MutableLiveData<ProgressShowingCalories>()
    private val mMealAfternoonTeaCalories = MutableLiveData<ProgressShowingCalories>()
    private val mMealDinnerCalories = MutableLiveData<ProgressShowingCalories>()
    private val mMealNightSnackCalories = MutableLiveData<ProgressShowingCalories>()
    private val mMealOtherCalories = MutableLiveData<ProgressShowingCalories>()
    /**
     * Set to false when parsing starts and true when it ends, so observers can redraw once all
     * section values and the top-up are in place.
     */
    private val mReloadProgressBar = MutableLiveData<Boolean>()
    private val mTotalCalories = MutableLiveData<Double>()
    private val mAvatarFile = MutableLiveData<String>()
    private var currentAvatar: Avatar? = null

    val leaderBoardData: LiveData<List<AnalyticsLeaderboardItem>>
        get() = mLeaderBoardData
    val mealBreakFastCalories: LiveData<ProgressShowingCalories>
        get() = mMealBreakFastCalories
    val mealMorningSnackCalories: LiveData<ProgressShowingCalories>
        get() = mMealMorningSnackCalories
    val mealLunchCalories: LiveData<ProgressShowingCalories>
        get() = mMealLunchCalories
    val mealAfternoonTeaCalories: LiveData<ProgressShowingCalories>
        get() = mMealAfternoonTeaCalories
    val mealDinnerCalories: LiveData<ProgressShowingCalories>
        get() = mMealDinnerCalories
    val mealNightSnackCalories: LiveData<ProgressShowingCalories>
        get() = mMealNightSnackCalories
    val mealOtherCalories: LiveData<ProgressShowingCalories>
        get() = mMealOtherCalories
    val reloadProgressBar: LiveData<Boolean>
        get() = mReloadProgressBar
    val totalCalories: LiveData<Double>
        get() = mTotalCalories
    val avatarFile: LiveData<String>
        get() = mAvatarFile

    /**
     * Stores the current moment as the unlock time. Whether it still counts as "today" on a later
     * read is decided by the preferences getter behind mealSectionUnLock.
     */
    fun setMealSectionTodayUnLock() {
        hbRepo.preferences.setAnalyticsUnlockMealSectionTodayUnlock(Calendar.getInstance())
    }

    fun setLeaderboardTodayUnLock() {
        hbRepo.preferences.setAnalyticsUnlockLeaderboardTodayUnlock(Calendar.getInstance())
    }

    /**
     * This is recomputed from preferences on every read and not cached, so it can change across
     * midnight without any call here.
     */
    val mealSectionUnLock: Boolean get() {
        return hbRepo.preferences.isMealSectionUnlockedToday
    }

    val leaderboardUnLock: Boolean get() {
        return hbRepo.preferences.isLeaderboardUnlockedToday
    }

    /**
     * Nulling rather than emptying means observers get an explicit null they can treat as "no
     * data". The repository's own analytics lists are cleared as well.
     */
    fun clearAnalyticsData() {
        mReloadProgressBar.value = null
        mTotalCalories.value = null
        mAvatarFile.value = null
        mMealBreakFastCalories.value = null
        mMealMorningSnackCalories.value = null
        mMealLunchCalories.value = null
        mMealAfternoonTeaCalories.value = null
        mMealDinnerCalories.value = null
        mMealNightSnackCalories.value = null
        mMealOtherCalories.value = null
        mLeaderBoardData.value = null
        hbRepo.clearFoodAnalyticsData()
    }

    /**
     * Works in two passes, because every share needs the day's total first. The first pass sums
     * calories and the second computes each section's percentage.
     */
    fun parseMealSectionData(
        data: List<UserMealCalories>
    ) {
        mReloadProgressBar.value = false
        // This sums the truncated integer percentages, so it falls short of 100 by the fractional
        // parts that were dropped.
        var percentageSum = 0
        var totalCalories = 0.0
        data.forEach { m ->
            totalCalories += m.calories
        }

        // An empty list gives null, not 0.0, so observers can tell "no entries" apart from entries
        // adding to zero.
        mTotalCalories.value = if (data.isNotEmpty()) {
            totalCalories
        } else {
            null
        }

        // If two entries share a section, the later one replaces the earlier in the LiveData, but
        // both still add to percentageSum.
        data.forEach { m ->

            when (m.currentMealSection) {
                EatenSection.Breakfast -> {
                    percentageSum += countProgressShowingCalories(
                        totalCalories,
                        m,
                        mMealBreakFastCalories,
                        ContextCompat.getColor(getApplication<Application>(), R.color.orange_F6BB7D)
                    ).percentage.toInt()
                }
                EatenSection.MorningSnack -> {
                    percentageSum += countProgressShowingCalories(
                        totalCalories,
                        m,
                        mMealMorningSnackCalories,
                        ContextCompat.getColor(getApplication<Application>(), R.color.blue_9DAACE)
                    ).percentage.toInt()
                }
                EatenSection.Lunch -> {
                    percentageSum += countProgressShowingCalories(
                        totalCalories,
                        m,
                        mMealLunchCalories,
                        ContextCompat.getColor(getApplication<Application>(), R.color.green_65D7CF)
                    ).percentage.toInt()
                }
                EatenSection.AfternoonSnack -> {
                    percentageSum += countProgressShowingCalories(
                        totalCalories,
                        m,
                        mMealAfternoonTeaCalories,
                        ContextCompat.getColor(getApplication<Application>(), R.color.red_E7A7A7)
                    ).percentage.toInt()
                }
                EatenSection.Dinner -> {
                    percentageSum += countProgressShowingCalories(
                        totalCalories,
                        m,
                        mMealDinnerCalories,
                        ContextCompat.getColor(getApplication<Application>(), R.color.green_D3DD94)
                    ).percentage.toInt()
                }
                EatenSection.NightSnack -> {
                    percentageSum += countProgressShowingCalories(
                        totalCalories,
                        m,
                        mMealNightSnackCalories,
                        ContextCompat.getColor(getApplication<Application>(), R.color.purple_CE95C6)
                    ).percentage.toInt()
                }
                EatenSection.Other -> {
                    percentageSum += countProgressShowingCalories(
                        totalCalories,
                        m,
                        mMealOtherCalories,
                        ContextCompat.getColor(getApplication<Application>(), R.color.blue_D1EFED)
                    ).percentage.toInt()
                }
            }
        }
        // With a zero total every share is 0/0, which is NaN, and NaN.toInt() is 0. In that case
        // no section has a non-zero share to receive the top-up, so the step is skipped. Example:
        // three meals of 100 kcal each are 33 each, the sum is 99, and 1 is added to one section.
        if (totalCalories != 0.0) {
            addLeftToLastPercentage(percentageSum)
        }
        // Raised only after the top-up, so the final percentages are already stored when observers
        // react.
        mReloadProgressBar.value = true
    }

    /**
     * Adds the percentage left up to 100 to the last section whose percentage is not 0.
     */
    private fun addLeftToLastPercentage(percentageSum: Int) {
        if (percentageSum < 100) {
            val left = 100 - percentageSum
            // Walks EatenSection in reverse declaration order and stops at the first section with
            // a non-zero share. The leftover therefore lands on the last such section in enum
            // order, not on the largest one.
            EatenSection.values().reversed()
                .forEach {
                    when (it) {
                        EatenSection.Breakfast -> {
                            if (addToValue(left, mMealBreakFastCalories)) return
                        }
                        EatenSection.MorningSnack -> {
                            if (addToValue(left, mMealMorningSnackCalories)) return
                        }
                        EatenSection.Lunch -> {
                            if (addToValue(left, mMealLunchCalories)) return
                        }
                        EatenSection.AfternoonSnack -> {
                            if (addToValue(left, mMealAfternoonTeaCalories)) return
                        }
                        EatenSection.Dinner -> {
                            if (addToValue(left, mMealDinnerCalories)) return
                        }
                        EatenSection.NightSnack -> {
                            if (addToValue(left, mMealNightSnackCalories)) return
                        }
                        EatenSection.Other -> {
                            if (addToValue(left, mMealOtherCalories)) return
                        }
                    }
                }
        }
    }

    /**
     * Return true if it is added, false otherwise.
     */
    private fun addToValue(left: Int, data: MutableLiveData<ProgressShowingCalories>): Boolean {
        // Null holders and zero shares are skipped, so the leftover never creates a slice for a
        // meal that had none.
        data.value?.let {
            if (it.percentage != 0f) {
                // The object is changed in place, and then reassigned to the same LiveData so
                // observers are notified of the change.
                it.percentage += left
                data.value = it
                return true
            }
        }
        return false
    }

    private fun countProgressShowingCalories(
        totalCalories: Double,
        mealCalories: UserMealCalories,
        updateLiveData: MutableLiveData<ProgressShowingCalories>,
        mealColor: Int
    ): ProgressShowingCalories {
        // The share is truncated toward zero, not rounded. For example, 250 kcal of 600 is 41.67,
        // which is stored as 41f. The missing fraction is restored later, in total, by
        // addLeftToLastPercentage.
        val percentage = mealCalories.calories / totalCalories * 100
        val progressShowingCalories = ProgressShowingCalories(
            percentage.toInt().toFloat(),
            mealCalories.calories,
            mealCalories.currentMealSection,
            mealColor
        )
        updateLiveData.value = progressShowingCalories
        return progressShowingCalories
    }

    /**
     * The percentage is truncated before use, so 72.9 becomes 72, and null is passed on unchanged
     * to getAnalyticsJsonFilePath.
     */
    fun setAvatar(avatar: Avatar, percentage: Double?) {
        currentAvatar = avatar
        avatar.getAnalyticsJsonFilePath(percentage?.toInt()).let {
            mAvatarFile.value = it
        }
    }

    /**
     * Builds the leaderboard list for the selected tab, sorted by that tab's value in descending order.
     */
    fun switchTab(tab: LeaderBoardTab) {
        // If the nutrition list has no value yet, nothing happens and the leaderboard keeps its
        // previous content.
        userFoodAnalyticsNutritionList.value?.let { list ->
            mLeaderBoardData.value = when (tab) {
                LeaderBoardTab.Calories -> {
                    val result: MutableList<AnalyticsLeaderboardItem> = ArrayList()
                    // reverseOrder puts the largest values first and nullsLast puts entries with
                    // no value at the end. sortedWith is stable, so ties keep the repository's
                    // order. The mapped list is passed through compareInputValue, and its result
                    // becomes the published leaderboard.
                    list.sortedWith(compareBy(nullsLast(reverseOrder())) {
                        it.calories
                    }).forEach {
                        result.add(it.toCaloriesItem(getApplication<Application>()))
                    }
                    AnalyticsLeaderboardItem.compareInputValue(
                        getApplication<Application>(),
                        result
                    )
                }
                // Same as the calories branch, but ranked and mapped by protein.
                LeaderBoardTab.Protein -> {
                    val result: MutableList<AnalyticsLeaderboardItem> = ArrayList()
                    list.sortedWith(compareBy(nullsLast(reverseOrder())) {
                        it.protein
                    }).forEach {
                        result.add(it.toProteinItem(getApplication<Application>()))
                    }
                    AnalyticsLeaderboardItem.compareInputValue(
                        getApplication<Application>(),
                        result
                    )
                }
                // Same pattern, ranked and mapped by fat.
                LeaderBoardTab.Fat -> {
                    val result: MutableList<AnalyticsLeaderboardItem> = ArrayList()
                    list.sortedWith(compareBy(nullsLast(reverseOrder())) {
                        it.fat
                    }).forEach {
                        result.add(it.toFatItem(getApplication<Application>()))
                    }
                    AnalyticsLeaderboardItem.compareInputValue(
                        getApplication<Application>(),
                        result
                    )
                }
                // Same pattern, ranked and mapped by carbohydrate.
                LeaderBoardTab.Carbohydrate -> {
                    val result: MutableList<AnalyticsLeaderboardItem> = ArrayList()
                    list.sortedWith(compareBy(nullsLast(reverseOrder())) {
                        it.carbohydrate
                    }).forEach {
                        result.add(it.toCarbohydrateItem(getApplication<Application>()))
                    }
                    AnalyticsLeaderboardItem.compareInputValue(
                        getApplication<Application>(),
                        result
                    )
                }
                // Same pattern, ranked and mapped by sugar.
                LeaderBoardTab.Sugar -> {
                    val result: MutableList<AnalyticsLeaderboardItem> = ArrayList()
                    list.sortedWith(compareBy(nullsLast(reverseOrder())) {
                        it.sugar
                    }).forEach {
                        result.add(it.toSugarItem(getApplication<Application>()))
                    }
                    AnalyticsLeaderboardItem.compareInputValue(
                        getApplication<Application>(),
                        result
                    )
                }
                // Same pattern, ranked and mapped by sodium.
                LeaderBoardTab.Sodium -> {
                    val result: MutableList<AnalyticsLeaderboardItem> = ArrayList()
                    list.sortedWith(compareBy(nullsLast(reverseOrder())) {
                        it.sodium
                    }).forEach {
                        result.add(it.toSodiumItem(getApplication<Application>()))
                    }
                    AnalyticsLeaderboardItem.compareInputValue(
                        getApplication<Application>(),
                        result
                    )
                }
            }
        }
    }

    fun getByDate(selectedDate: Calendar) {
        // Both loads use the same normalised day start, so meal calories and nutrition refer to
        // the same day whatever time of day selectedDate holds.
        val dateStartTime = Utils.getDateStartTime(
            selectedDate
        )
        // Nothing is returned here. Results can only reach callers through the repository-backed
        // LiveData exposed at the top of the class.
        hbRepo.getUserFoodAnalyticsMealCaloriesByDate(
            dateStartTime
        )
        hbRepo.getUserFoodAnalyticsNutritionByDate(
            dateStartTime
        )
    }

    /**
     * This is a required override from the base class. This view model takes no action when a
     * countdown ends.
     */
    override fun countDownFinished(countDownMethod: CountDownMethod) {
    }
}
