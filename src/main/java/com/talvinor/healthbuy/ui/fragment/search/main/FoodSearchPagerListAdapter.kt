/*
 * Drives a RecyclerView of food search rows for one tab, whose FoodType is fixed for the adapter's
 * lifetime. Each FoodSearchCell is bound either as a normal row or, when its foodId equals
 * SEARCH_LIST_MORE_TAG_ID, as an underlined show-more row. ListAdapter's DiffUtil callback decides
 * which rows rebind. Row clicks go to FoodSearchListener with the tab and the current position. On
 * the MyFood tab, taps on the checkbox go to FoodSearchDeletionCheckedListener with the bound
 * cell.
 */
package com.talvinor.healthbuy.ui.fragment.search.main

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.SearchItemCellWithoutLightBinding
import com.talvinor.healthbuy.repository.model.FoodSearchCell

/**
 * act is used here only to load the show-more string; foodType picks whether deletion squares
 * appear and is sent back with every row click.
 */
class FoodSearchPagerListAdapter(private var act: FragmentActivity, val foodType : FoodType,
                                 val listener: FoodSearchListener,
                                 private val foodSearchDeletionCheckedListener: FoodSearchDeletionCheckedListener) : ListAdapter<FoodSearchCell, FoodSearchPagerListAdapter.ViewHolder>(DIFF_CALLBACK) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(SearchItemCellWithoutLightBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        // The last row shows the bottom margin and hides its divider, so with a single item both
        // apply to that one row.
        if (position == itemCount - 1) {
            holder.vBottomMargin.visibility = View.VISIBLE
        } else {
            holder.vBottomMargin.visibility = View.GONE
        }
        holder.tvCellName.text = data.name
        // The tag row follows isMyFood on every tab, not only on MyFood.
        if (data.isMyFood) {
            holder.clTagRow.visibility = View.VISIBLE
        } else {
            holder.clTagRow.visibility = View.GONE
        }
        if (position == itemCount - 1) {
            holder.vDivLine.visibility = View.GONE
        } else {
            holder.vDivLine.visibility = View.VISIBLE
        }
        // an id of "-1" marks the "show more" row
        if (data.foodId == SEARCH_LIST_MORE_TAG_ID) {
            // The show-more row hides the name and shows underlined text instead; the deletion
            // square is hidden.
            holder.tvShowMore.visibility = View.VISIBLE
            holder.llClickDeletionSquare.visibility = View.GONE
            val spanString = SpannableString(act.getString(R.string.search_show_more))
            spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)
            holder.tvShowMore.text = spanString
            holder.tvCellName.visibility = View.GONE
        } else {
            holder.tvShowMore.visibility = View.GONE
            holder.tvCellName.visibility = View.VISIBLE

            // The checkbox icon is drawn from isChecked at bind time, so toggling needs a new list
            // where isChecked differs; areContentsTheSame then sees the change and rebinds the
            // row.
            if (foodType == FoodType.MyFood) {
                holder.llClickDeletionSquare.visibility = View.VISIBLE

                if (data.isChecked) {
                    holder.ivClickDeletionSquare.setImageResource(R.drawable.ic_selected_square)
                } else {
                    holder.ivClickDeletionSquare.setImageResource(R.drawable.ic_unselect_square)
                }

                //listen to the square, do not let listener send it to parent
                holder.llClickDeletionSquare.setOnClickListener {
                    // Sends the cell captured at this bind, which stays current because any diffed
                    // change to it rebinds the row.
                    foodSearchDeletionCheckedListener.onClickedItem(data)
                }
            } else {
                holder.llClickDeletionSquare.visibility = View.GONE
            }
        }

        // The position is read at click time, so the listener reports where the row is now.
        holder.clFoodSearchCell.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                // Only a position is reported, so the receiver must resolve it against the tab's
                // current list, and tapping the show-more row reports that row's position.
                listener.onItemClicked(foodType, currentPosition)
            }
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvCellName: TextView = itemView.findViewById(R.id.tv_food_name)
        var vDivLine: View = itemView.findViewById(R.id.v_div_line)
        var clFoodSearchCell: ConstraintLayout = itemView.findViewById(R.id.clFoodSearchCell)
        var tvShowMore: TextView = itemView.findViewById(R.id.tv_show_more)
        var clTagRow: ConstraintLayout = itemView.findViewById(R.id.cl_tag_row)
        var llClickDeletionSquare: LinearLayout = itemView.findViewById(R.id.llClickDeletionSquare)
        var ivClickDeletionSquare: ImageView = itemView.findViewById(R.id.ivClickDeletionSquare)
        var vBottomMargin: View = itemView.findViewById(R.id.vBottomMargin)

    }

    companion object {
        /**
         * Rows match by foodId, so marker rows sharing SEARCH_LIST_MORE_TAG_ID count as the same
         * item. Contents compare name, serving and isChecked, and a changed isChecked rebinds the
         * row to swap the checkbox icon.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FoodSearchCell>() {
            override fun areItemsTheSame(oldItem: FoodSearchCell, newItem: FoodSearchCell): Boolean {
                return oldItem.foodId == newItem.foodId
            }

            override fun areContentsTheSame(oldItem: FoodSearchCell, newItem: FoodSearchCell): Boolean {
                return oldItem.foodId == newItem.foodId && oldItem.name == newItem.name && oldItem.serving == newItem.serving && oldItem.isChecked == newItem.isChecked
            }
        }
    }
}
