/*
 * Shows food search results as list rows, using the item id to tell rows apart and the name, light
 * and ean to decide whether a row needs redrawing. Each bind first reports the position to the
 * binding listener, then fills in the name, click handler, tag row and debug id. Items whose id is
 * "-1" are not drawn as foods: at position 0 such an item becomes the search-history heading, and
 * anywhere else it becomes a "show more" row. Both kinds hide the food group and skip the image.
 */
package com.talvinor.healthbuy.ui.fragment.search.result

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talvinor.healthbuy.databinding.FoodResultsItemLayoutBinding
import com.talvinor.healthbuy.network.model.food.FoodDetailResult
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.utils.BindingListener
import com.talvinor.healthbuy.utils.Utils

class SearchResultListAdapter(val context: Context, val listener: SearchResultOnClickListener, private var bindingListener: BindingListener,
                              private val developerUIStatus: DeveloperUIStatus?)
    : ListAdapter<FoodDetailResult, SearchResultListAdapter.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object :DiffUtil.ItemCallback<FoodDetailResult>() {
            override fun areItemsTheSame(oldItem: FoodDetailResult, newItem: FoodDetailResult): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: FoodDetailResult, newItem: FoodDetailResult): Boolean {
                // Changes to any other field of an item with the same id do not cause its row to
                // be rebound.
                return oldItem.name == newItem.name && newItem.light == oldItem.light
                        && oldItem.ean == newItem.ean
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FoodResultsItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding, binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This runs before the row is filled in, so the listener learns of every bound position,
        // including the placeholder "-1" rows.
        bindingListener.onBindToPosition(position)

        val item = getItem(position)
        holder.tvFoodResult.text = item.name
        holder.clProductResult.setOnClickListener {
            listener.onClickedItem(item)
        }
        val className = item.className


        // Only items whose className is exactly this string show the tag row. Every other row
        // hides it, so a recycled holder never keeps the row.
        if(className == "com.talvinor.healthbuy.data.MyFood") {
            holder.clTagRow.visibility = View.VISIBLE
        }else {
            holder.clTagRow.visibility = View.GONE
        }


        Utils.showDebugIdOnTextView(context, developerUIStatus, item.id, holder.tvDebugId)

        // The placeholder rows get their position as the tag instead of an id. They return early,
        // so the image is left unset.
        if (item.id == "-1") {
            if (position == 0) {
                holder.clProductResult.tag = position
                holder.tvSearchHistoryResult.text = item.name
                holder.tvSearchHistoryResult.visibility = View.VISIBLE
                holder.tvShowMore.visibility = View.GONE

                holder.group.visibility = View.GONE
                return
            } else {
                holder.clProductResult.tag = position
                holder.tvSearchHistoryResult.visibility = View.GONE
                holder.tvShowMore.visibility = View.VISIBLE

                holder.group.visibility = View.GONE
                return
            }

        } else {
            // Every visibility is set again here because holders are recycled and may come from a
            // placeholder row that hid the group.
            holder.group.visibility = View.VISIBLE
            holder.tvShowMore.visibility = View.GONE
            holder.tvSearchHistoryResult.visibility = View.GONE
            holder.ivResult.setImageResource(item.lightResource)

            holder.clProductResult.tag = item.id
        }
    }

    class ViewHolder(binding: FoodResultsItemLayoutBinding, itemView: View): RecyclerView.ViewHolder(itemView) {
        var ivResult = binding.ivFoodResult
        var clProductResult = binding.clFoodResult
        var tvShowMore = binding.tvShowMore
        var tvSearchHistoryResult = binding.tvSearchHistoryResult
        var tvDebugId = binding.tvDeveloperId
        var group = binding.groupSearchResultItem
        var tvFoodResult = binding.tvFoodResult
        var clTagRow = binding.clTagRow

    }


}
