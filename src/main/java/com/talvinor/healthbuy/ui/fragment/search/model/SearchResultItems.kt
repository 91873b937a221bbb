package com.talvinor.healthbuy.ui.fragment.search.model

import com.talvinor.healthbuy.network.model.food.FoodDetailResult

class SearchResultItems (var total:Int, var offset:Int, var foodResults: List<FoodDetailResult>) {

    /**
     * determine whether the list view can update its list or not.
     */
    fun needUpdateList():Boolean {
        // True while fewer than total results have been fetched, so another page can be requested;
        // with offset 20 and total 50 it is true, with offset 50 it is false.
        return total > offset
    }

    override fun toString(): String {
        return "SearchResultItems(total:$total,offset:$offset,results:$foodResults)"
    }


}
