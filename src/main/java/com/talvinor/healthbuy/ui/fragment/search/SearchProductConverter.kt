/*
 * Merges one page of food results from a network response into the search list held in LiveData.
 * It skips items that are already present, then updates the total and offset and posts the merged
 * value.
 */
package com.talvinor.healthbuy.ui.fragment.search

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.network.model.food.FoodDetailResult
import com.talvinor.healthbuy.ui.fragment.search.model.SearchResultItems
import retrofit2.adapter.rxjava2.Result

class SearchProductConverter {
    companion object {

        fun productsToList(
            productItemList: MutableLiveData<SearchResultItems>,
            result: Result<List<FoodDetailResult>>
        ) {
            val products = result.response()?.body()
            // The total comes from the X-Total-Count header. A missing response or header gives 0,
            // and 0 later leaves the stored total unchanged.
            val total = result.response()?.headers()?.get("X-Total-Count")?.let {
                it.toInt()
            } ?: 0

            val value = productItemList.value
            // Nothing is merged or posted if the LiveData has no value or the response body is
            // null.
            if (value != null && products != null) {
                Log.i("HBProductConverter", "server Product Item ${products}")

                val foodDetailList = value.foodResults as MutableList<FoodDetailResult>
                for (item in products) {
                    Log.i("HBProductConverter", "server Product Item ${item}")
                    // Only add items not already present (same id and class name)
                    val index = foodDetailList.indexOfFirst { existing ->
                        existing.id == item.id && existing.className == item.className
                    }
                    if (index == -1) {
                        foodDetailList.add(item)
                    }
                }
                value.foodResults = foodDetailList

                if (total != 0) {
                    value.total = total
                }
                // The offset becomes the merged list size. For example, 20 stored plus 10
                // received, of which 2 match by id and className, gives an offset of 28.
                value.offset = value.foodResults.size
                productItemList.postValue(value)
            }
        }
    }
}
