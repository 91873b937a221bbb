/*
 * Holds the search screen's state: the saved keyword history, the repository's food results and
 * the keyword of the last request. getFoodsByKeyword records the keyword, and viewListToPosition
 * reuses it to load the next page once the last row is reached. saveKeyword adds the recorded
 * keyword to the history and stores the history in preferences.
 */
package com.talvinor.healthbuy.ui.fragment.search.result

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvinor.healthbuy.repository.model.Keyword
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel

class SearchResultViewModel(application:Application): HBBaseViewModel(application) {

    val currentUser = hbRepo.getCurrentUser()

    private var _keywords = MutableLiveData<List<Keyword>>()
    val foodResults = hbRepo.getFoodResults()
    val keywords: LiveData<List<Keyword>>
        get() = _keywords
    var currentKeyword:String = ""
        private set


    init {
        _keywords.value = hbRepo.preferences.getSearchKeyword()
        currentKeyword = ""
    }

    fun viewListToPosition(position: Int) {
        val result = foodResults.value


        // A page is requested only when the last item is bound. For example, with 20 results,
        // position 19, total 50 and offset 20, this calls getFoodsByKeyword(20, currentKeyword).
        if ( result != null && result.foodResults.isNotEmpty() && result.foodResults.size -1 == position ) {
            if (result.needUpdateList()) {
                // An offset of -1 is sent as 0.
                val offset = if (result.offset != -1) result.offset else 0
                getFoodsByKeyword(offset, currentKeyword)
            }
        }
    }


    fun clearKeyWords() {
        // The history is emptied first, and then the empty list is written to preferences.
        _keywords.value = arrayListOf()
        _keywords.value?.let {
            hbRepo.preferences.setSearchKeyword(Keyword.listToString(it))
        }
    }

    fun clearFoodResults() {
        hbRepo.clearFoodResults()
    }

    /**
     * Requests the foods matching the keyword, starting at the given offset.
     */
    fun getFoodsByKeyword(offset: Int, keyword: String) {
        Log.i("HBSearchResultVM", "keyword is $keyword and offset is $offset")
        hbRepo.getFoodsByKeyword(offset, keyword)
        // The keyword is kept for every user so that paging continues the same search.
        currentKeyword = keyword
    }

    fun clearCurrentKeyword () {
        currentKeyword = ""
    }

    /**
     * save the word from search view keyboard unless currentUser is the DefaultUser.
     */
    fun saveKeyword() {
        val user = currentUser.value
        // A null user is treated like a user who is not the default one, so the keyword is saved.
        if (user == null || !user.isDefaultUser()) {
            // Nothing is saved when no keyword was kept.
            if (currentKeyword.isEmpty()) return
            _keywords.value?.let {
                val list = Keyword.addKeywordToList(it.toMutableList(), currentKeyword)
                // postValue updates the LiveData later, but the new list is written to preferences
                // right away.
                _keywords.postValue(list)
                hbRepo.preferences.setSearchKeyword(Keyword.listToString(list))
            }
        }
    }

    /**
     * Nothing happens when a countdown finishes.
     */
    override fun countDownFinished(countDownMethod: CountDownMethod) {
    }
}
