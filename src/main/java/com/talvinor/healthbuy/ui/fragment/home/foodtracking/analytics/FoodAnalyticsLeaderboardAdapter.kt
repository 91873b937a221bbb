/*
 * Renders leaderboard rows from AnalyticsLeaderboardItem, each showing an index, a name, a value,
 * a unit and a contain-and-unit text. onBindViewHolder picks the value text and all row colours
 * from inputValue. A null value shows the default string and a value of exactly 0.0 shows a zero,
 * both in grey. Any other value is rounded and shown in green. Values whose unit equals the mg
 * string resource are shown with no decimals and all other units with one. The first row hides its
 * top divider, and only the last row shows the bottom spacer.
 */
package com.talvinor.healthbuy.ui.fragment.home.foodtracking.analytics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.LayoutAnalyticsLeaderboardRowBinding
import com.talvinor.healthbuy.network.model.profile.AnalyticsLeaderboardItem
import com.talvinor.healthbuy.utils.Utils

class FoodAnalyticsLeaderboardAdapter(val context:Context): ListAdapter<AnalyticsLeaderboardItem, FoodAnalyticsLeaderboardAdapter.ViewHolder>(
    DIFF_CALLBACK) {

    companion object {
        @JvmStatic
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<AnalyticsLeaderboardItem> =
            object : DiffUtil.ItemCallback<AnalyticsLeaderboardItem>() {
                // Every displayed field is part of identity, so a change in any one of them is
                // diffed as a removal plus an insertion, never as an in-place update.
                // areContentsTheSame repeats the same test.
                override fun areItemsTheSame(oldItem: AnalyticsLeaderboardItem, newItem: AnalyticsLeaderboardItem): Boolean {
                    return oldItem.name == newItem.name
                            && oldItem.className == newItem.className
                            && oldItem.inputValue == newItem.inputValue
                            && oldItem.inputIndex == newItem.inputIndex
                            && oldItem.inputUnit == newItem.inputUnit
                            && oldItem.containAndUnit == newItem.containAndUnit
                }

                override fun areContentsTheSame(
                    oldItem: AnalyticsLeaderboardItem,
                    newItem: AnalyticsLeaderboardItem
                ): Boolean {
                    return oldItem.name == newItem.name
                            && oldItem.className == newItem.className
                            && oldItem.inputValue == newItem.inputValue
                            && oldItem.inputIndex == newItem.inputIndex
                            && oldItem.inputUnit == newItem.inputUnit
                            && oldItem.containAndUnit == newItem.containAndUnit
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = LayoutAnalyticsLeaderboardRowBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        val view = viewBinding.root
        return ViewHolder(viewBinding,view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The unit is matched by exact string against the localized mg resource, so a unit spelled
        // any other way takes the one-decimal path.
        val isMgUnit = item.inputUnit == context.getString(R.string.nutrients_mg_unit)
        holder.tvUnit.text = item.inputUnit
        // INVISIBLE rather than GONE hides the first row's divider but keeps the space it takes.
        holder.vLeaderboardItemTopLine.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        // The position is checked on every bind because a holder recycled from the last row would
        // otherwise keep its spacer visible.
        holder.vEndRowMargin47.visibility = if (position == itemCount - 1) View.VISIBLE else View.GONE
        holder.tvIndex.text = item.inputIndex
        holder.tvLeaderboardItemTitle.text = item.name
        holder.tvContainAndUnit.text = item.containAndUnit

        // Each branch sets all four text colours, because a recycled holder keeps the colours of
        // its last binding. The last expression of the branch that runs becomes the value text.
        holder.tvValue.text  = if (item.inputValue == null) {
            holder.tvValue.setTextColor(ContextCompat.getColor(context, R.color.gray_a4a4a0))
            holder.tvUnit.setTextColor(ContextCompat.getColor(context, R.color.gray_a4a4a0))
            holder.tvContainAndUnit.setTextColor(ContextCompat.getColor(context, R.color.gray_a4a4a0))
            holder.tvLeaderboardItemTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_a4a4a0))
            context.getString(R.string.default_value)
        } else if (item.inputValue == 0.0) {
            holder.tvValue.setTextColor(ContextCompat.getColor(context, R.color.gray_a4a4a0))
            holder.tvUnit.setTextColor(ContextCompat.getColor(context, R.color.gray_a4a4a0))
            holder.tvContainAndUnit.setTextColor(ContextCompat.getColor(context, R.color.gray_a4a4a0))
            holder.tvLeaderboardItemTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_a4a4a0))
            if (isMgUnit) "0" else "0.0"
        } else {
            holder.tvValue.setTextColor(ContextCompat.getColor(context, R.color.green_20BEB2))
            holder.tvUnit.setTextColor(ContextCompat.getColor(context, R.color.green_20BEB2))
            holder.tvContainAndUnit.setTextColor(ContextCompat.getColor(context, R.color.gray_808080))
            holder.tvLeaderboardItemTitle.setTextColor(ContextCompat.getColor(context, R.color.black_313233))
            // The number of decimal places passed to Utils.round (0 for mg, 1 otherwise) matches
            // the formatter applied afterwards.
            if (isMgUnit)
                Utils.roundToStringFormat(Utils.round(item.inputValue, 0))
            else Utils.roundToDecimalOneString(Utils.round(item.inputValue, 1))
        }
    }

    /**
     * Caches the row binding's views once per holder so that each bind reuses them.
     */
    class ViewHolder(binding: LayoutAnalyticsLeaderboardRowBinding, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvLeaderboardItemTitle = binding.tvLeaderboardItemTitle
        var tvIndex = binding.tvIndex
        var tvValue = binding.tvValue
        var tvUnit = binding.tvUnit
        var tvContainAndUnit = binding.tvContainAndUnit
        var vEndRowMargin47 = binding.vEndRowMargin47
        var vLeaderboardItemTopLine = binding.vLeaderboardItemTopLine
    }
}
