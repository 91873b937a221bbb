/*
 * Serves the food search screen with three repository-backed lists (history, favorites, my foods)
 * and a capped display copy of each. Nothing here observes the raw LiveData; set*List must be
 * called with the raw results to produce the shown list. While a tab's show-more flag is true,
 * lists longer than six become six rows plus a marker cell. A show-more click clears the flag and
 * publishes the full list, and resetShowMore turns capping back on.
 */
package com.talvinor.healthbuy.ui.fragment.search.main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.repository.model.FoodSearchCell
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

class FoodSearchViewModel(application: Application) : HBBaseViewModel(application) {

    val foodHistoryResults : LiveData<List<FoodSearchCell>> = hbRepo.getFoodHistoryResults()
    val foodFavoriteResults : LiveData<List<FoodSearchCell>> = hbRepo.getFoodFavoriteResults()
    val myFoodResults : LiveData<List<FoodSearchCell>> = hbRepo.getMyFoods()

    /**
     * Flags start true, so capping is on until a show-more click clears it.
     */
    private var mFoodHistoryShowMore = MutableLiveData<Boolean>().also { it.value = true }
    private var mFoodFavoriteShowMore = MutableLiveData<Boolean>().also { it.value = true }
    private var mMyFoodShowMore= MutableLiveData<Boolean>().also {it.value = true }

    private var mFoodHistoryShowList = MutableLiveData<List<FoodSearchCell>>().also { it.value = ArrayList() }
    private var mFoodFavoriteShowList = MutableLiveData<List<FoodSearchCell>>().also { it.value = ArrayList() }
    private var mMyFoodShowList = MutableLiveData<List<FoodSearchCell>>().also { it.value = ArrayList() }

    val foodHistoryShowList : LiveData<List<FoodSearchCell>>
    get() = mFoodHistoryShowList
    val foodFavoriteShowList : LiveData<List<FoodSearchCell>>
        get() = mFoodFavoriteShowList
    val myFoodShowList : LiveData<List<FoodSearchCell>>
        get() = mMyFoodShowList

    private var mListBackToTop = MutableLiveData<Boolean>()
    val listBackToTop : LiveData<Boolean>
    get() = mListBackToTop

    /**
     * Active observers receive true at once, then the value drops to null, so an observer
     * attaching later does not replay the scroll.
     */
    fun setListBackToTop() {
        mListBackToTop.value = true
        mListBackToTop.value = null
    }
    /**
     * Only the flags change here; shown lists keep their content until the matching set*List call
     * runs again.
     */
    fun resetShowMore() {
        mFoodFavoriteShowMore.value = true
        mFoodHistoryShowMore.value = true
        mMyFoodShowMore.value = true
    }

    fun clearAllIsCheckOnMyFood() {
        hbRepo.clearAllIsCheckOnMyFood()
    }

    /**
     * Collects checked cells from the full results, not the capped list, so checked rows hidden
     * past the cap are deleted too. Nothing happens when no value is loaded, and an empty list is
     * passed when nothing is checked.
     */
    fun clickedDeleteMyFood() {
        myFoodResults.value?.let {
            val deleteMyFoodIds = mutableListOf<FoodSearchCell>()
            it.forEach {foodSearchCell ->
                if (foodSearchCell.isChecked)  deleteMyFoodIds.add(foodSearchCell)
            }
            hbRepo.deleteMyFoodList(deleteMyFoodIds)
        }
    }

    fun setHistoryList(histories: List<FoodSearchCell>)
    {
         // With 10 histories the shown list is items 0 to 5 plus the marker, 7 rows. With exactly
         // 6 the list is shown as is, with no marker.
         if (mFoodHistoryShowMore.value == true && histories.size > 6) {
             mFoodHistoryShowList.value = histories.subList(0,6).toMutableList().apply { this.add(FoodSearchCell("", "", SEARCH_LIST_MORE_TAG_ID, false)) }.toList()
        } else {
            mFoodHistoryShowList.value = histories
        }
    }

    fun clickedMyFoodResult(item : FoodSearchCell) {
        hbRepo.clickedMyFoodResult(item)
    }

    fun setMyFoodList(foods: List<FoodSearchCell>) {
        if (mMyFoodShowMore.value == true && foods.size > 6) {
            mMyFoodShowList.value = foods.subList(0,6).toMutableList().apply { this.add(FoodSearchCell("", "", SEARCH_LIST_MORE_TAG_ID, false)) }.toList()
        } else {
            mMyFoodShowList.value = foods
        }
    }


    fun setFavoriteList(favorites: List<FoodSearchCell>) {
        if (mFoodFavoriteShowMore.value == true && favorites.size > 6) {
            mFoodFavoriteShowList.value = favorites.subList(0,6).toMutableList().apply { this.add(FoodSearchCell("", "", SEARCH_LIST_MORE_TAG_ID, false)) }.toList()
        } else {
            mFoodFavoriteShowList.value = favorites
        }
    }

    fun clickedFoodHistoryShowMore() {
        mFoodHistoryShowMore.value = false
        // Publishes the repository's current value as is, which is null if nothing has loaded yet.
        mFoodHistoryShowList.value = hbRepo.getFoodHistoryResults().value
    }

    fun clickedFoodFavoriteShowMore() {
        mFoodFavoriteShowMore.value = false
        mFoodFavoriteShowList.value = hbRepo.getFoodFavoriteResults().value
    }

    fun clickedMyFoodShowMore() {
        mMyFoodShowMore.value = false
        mMyFoodShowList.value = hbRepo.getMyFoods().value
    }

    /**
     * No countdown work is done for this screen.
     */
    override fun countDownFinished(countDownMethod: CountDownMethod) {
    }

    fun getFoodRecord() {
        hbRepo.getFoodsRecord()
    }

    fun clearFoodRecord() {
        hbRepo.clearFoodResults()
    }

    fun clearFoodSearchPage() {
        hbRepo.clearFoodSearchPage()
    }
}
