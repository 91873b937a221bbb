/*
 * Provides ViewPager pages keyed by FoodType, each holding a RecyclerView for the matching show
 * list of the activity-scoped FoodSearchViewModel. Binding a page observes that LiveData with the
 * activity as owner. Each emission either fills a nested FoodSearchPagerListAdapter with copied
 * cells or shows a per-type empty-state image and message. The holder stores a removal lambda, so
 * a rebind drops the earlier observer before adding a new one. For MyFood, a change in item count
 * sets listBackToTop, which the page observes to scroll to the top.
 */
package com.talvinor.healthbuy.ui.fragment.search.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.SearchListFragmentBinding
import com.talvinor.healthbuy.repository.model.FoodSearchCell

class FoodSearchPagerAdapter(
    private var act: FragmentActivity,
    val listener: FoodSearchListener,
    private val foodSearchDeletionCheckedListener: FoodSearchDeletionCheckedListener
) : ListAdapter<FoodType, FoodSearchPagerAdapter.ViewHolder>(DIFF_CALLBACK) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rvSearchShowList: RecyclerView = itemView.findViewById(R.id.rv_search_result)

        var llEmptyList: LinearLayout = itemView.findViewById(R.id.ll_empty_list)
        var ivNoResult: ImageView = itemView.findViewById(R.id.iv_no_result)
        var tvNoResult: TextView = itemView.findViewById(R.id.tv_no_result)

        /**
         * Undoes the observer added by the last bind. It is null before the first bind.
         */
        var removeObserver: (() -> Unit)? = null
        /**
         * Ensures listBackToTop is observed at most once per holder.
         */
        var backToTopObserved = false
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: SearchListFragmentBinding =
            SearchListFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = getItem(position)
        // Activity scope returns the same view model instance the fragment uses.
        val searchViewModel = ViewModelProvider(
            act,
            SearchViewModelFactory(act.application)
        ).get(FoodSearchViewModel::class.java)

        // The previous bind of this holder may have been for another FoodType, so its observer is
        // removed first.
        holder.removeObserver?.invoke()
        val observer = Observer<List<FoodSearchCell>> { list ->
            submitListAdapter(holder, list, type)
        }
        when (type) {
            FoodType.History -> {
                // Observers are tied to the activity lifecycle, not to the holder, so the
                // holder's previous observer is removed before a new one is added.
                searchViewModel.foodHistoryShowList.observe(act, observer)
                holder.removeObserver = { searchViewModel.foodHistoryShowList.removeObserver(observer) }
            }
            FoodType.Favorite -> {
                searchViewModel.foodFavoriteShowList.observe(act, observer)
                holder.removeObserver = { searchViewModel.foodFavoriteShowList.removeObserver(observer) }
            }
            FoodType.MyFood -> {
                searchViewModel.myFoodShowList.observe(act, observer)
                holder.removeObserver = { searchViewModel.myFoodShowList.removeObserver(observer) }
            }
        }
    }

    private fun submitListAdapter(
        holder: ViewHolder,
        list: List<FoodSearchCell>,
        type: FoodType
    ) {
        when (list.isEmpty()) {
            false -> {
                val searchViewModel: FoodSearchViewModel = ViewModelProvider(
                    act,
                    SearchViewModelFactory(act.application)
                ).get(FoodSearchViewModel::class.java)
                holder.rvSearchShowList.visibility = View.VISIBLE
                holder.llEmptyList.visibility = View.GONE
                // The nested adapter is created once per holder, and later emissions reuse it
                // through submitList.
                if (holder.rvSearchShowList.adapter == null) {
                    val foodSearchPagerListAdapter =
                        FoodSearchPagerListAdapter(act, type, listener, foodSearchDeletionCheckedListener)
                    holder.rvSearchShowList.adapter = foodSearchPagerListAdapter
                }

                if (type == FoodType.MyFood && !holder.backToTopObserved) {
                    holder.backToTopObserved = true
                    // This observer uses the activity as owner, so it stays registered as long as
                    // the activity, not the holder.
                    searchViewModel.listBackToTop.observe(act) {
                        // Scroll to the top after a short delay
                        if (it == true) {
                            Thread {
                                // The scroll runs 500 ms later on a background thread, then is
                                // posted to the UI thread.
                                Thread.sleep(500)
                                act.runOnUiThread {
                                    holder.rvSearchShowList.scrollToPosition(0 )
                                }
                            }.start()
                        }
                    }

                }
                val listAdapter = holder.rvSearchShowList.adapter as FoodSearchPagerListAdapter
                val oldAdapterItemCount = listAdapter.itemCount

                // Each cell is copied with the data-class copy, so the list given to the nested
                // adapter does not share cell objects with the view model's list.
                val list = mutableListOf<FoodSearchCell>().also {
                    for (cell in list) {
                        it.add(cell.copy())
                    }
                }

                listAdapter.submitList(list)
                // Only a count change requests a scroll to the top. For example, going from 10 to
                // 11 cells sets it, while toggling checkmarks on 10 cells does not. The flag is
                // observed only for MyFood pages.
                if (oldAdapterItemCount != list.count()) {
                    searchViewModel.setListBackToTop()
                }
            }
            true -> {
                // An empty list hides the RecyclerView and shows the empty state, whose image and
                // message depend on the page type.
                holder.rvSearchShowList.visibility = View.GONE
                holder.llEmptyList.visibility = View.VISIBLE
                when (type) {
                    FoodType.History -> {
                        holder.ivNoResult.setImageResource(R.drawable.ic_search_no_result_icon)
                        holder.tvNoResult.text = act.getString(R.string.search_no_result_message)
                    }
                    FoodType.Favorite -> {
                        holder.ivNoResult.setImageResource(R.drawable.ic_no_result)
                        holder.tvNoResult.text =
                            act.getString(R.string.search_no_favorite_message)
                    }
                    FoodType.MyFood -> {
                        holder.ivNoResult.setImageResource(R.drawable.ic_no_result)
                        holder.tvNoResult.text = act.getString(R.string.search_no_myfood_message)
                    }
                }
            }
        }

    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<FoodType>() {
                // Pages are matched by FoodType.value. Contents count as equal whenever the items
                // match, so a page is never rebound for a content change alone.
                override fun areItemsTheSame(oldItem: FoodType, newItem: FoodType): Boolean {
                    return oldItem.value == newItem.value
                }

                override fun areContentsTheSame(oldItem: FoodType, newItem: FoodType): Boolean {
                    return areItemsTheSame(oldItem, newItem)
                }
            }
    }

}
