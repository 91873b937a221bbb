/*
 * Shows leaderboard tabs from a submitted list of AnalyticsLeaderboardTab and styles each as
 * selected or unselected from its clicked flag. A tap on a tab only passes that tab's
 * LeaderBoardTab to the listener. The adapter never changes which tab is selected itself, so the
 * caller must submit a list with updated clicked flags for the highlight to move. Spacer views
 * give the first tab a leading margin and the last tab a trailing one.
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
import com.talvinor.healthbuy.databinding.LayoutLeaderboardTabBinding

class AnalyticsLeaderboardTabAdapter(val context: Context, val listener: AnalyticsLeaderboardTabListener) :
    ListAdapter<AnalyticsLeaderboardTab, AnalyticsLeaderboardTabAdapter.ViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        @JvmStatic
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<AnalyticsLeaderboardTab> =
            object : DiffUtil.ItemCallback<AnalyticsLeaderboardTab>() {
                // The clicked flag is part of identity, so a change in selection makes DiffUtil
                // treat the old and new entries as different items (a removal plus an insertion)
                // rather than as one changed item.
                override fun areItemsTheSame(
                    oldItem: AnalyticsLeaderboardTab,
                    newItem: AnalyticsLeaderboardTab
                ): Boolean {
                    return oldItem.name == newItem.name
                            && oldItem.tab == newItem.tab
                            && oldItem.clicked == newItem.clicked
                }

                override fun areContentsTheSame(
                    oldItem: AnalyticsLeaderboardTab,
                    newItem: AnalyticsLeaderboardTab
                ): Boolean {
                    return oldItem.name == newItem.name
                            && oldItem.tab == newItem.tab
                            && oldItem.clicked == newItem.clicked
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = LayoutLeaderboardTabBinding.inflate(LayoutInflater.from(context), parent, false)
        val view = viewBinding.root
        return ViewHolder(viewBinding,view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tab = getItem(position)
        showHideMarginByPosition(holder, position)
        // The listener is set again on every bind so that it captures the tab now at this
        // position, not the tab from an earlier binding of this recycled holder.
        holder.llTab.setOnClickListener {
            listener.onClicked(tab.tab)
        }
        holder.tvTab.text = tab.name
        // Both branches set the colour and the background, because a recycled holder keeps
        // whatever styling its last binding gave it.
        if (tab.clicked) {
            holder.tvTab.setTextColor(ContextCompat.getColor(context, R.color.white_ffffff))
            holder.llTab.setBackgroundResource(R.drawable.analytics_tab_selected)
        } else {
            holder.tvTab.setTextColor(ContextCompat.getColor(context, R.color.green_20BEB2))
            holder.llTab.setBackgroundResource(R.drawable.analytics_tab_unselected)
        }
    }

    private fun showHideMarginByPosition(
        holder: AnalyticsLeaderboardTabAdapter.ViewHolder,
        position: Int
    ) {
        // Position 0 is tested first, so in a one-tab list that tab gets only the start spacer.
        // With 3 tabs, position 0 shows the start spacer, position 2 shows the end spacer and
        // position 1 shows neither.
        if (position == 0) {
            holder.vEndMargin32.visibility = View.GONE
            holder.vStartMargin32.visibility = View.VISIBLE
        } else if (position == itemCount - 1) {
            holder.vEndMargin32.visibility = View.VISIBLE
            holder.vStartMargin32.visibility = View.GONE
        } else {
            holder.vEndMargin32.visibility = View.GONE
            holder.vStartMargin32.visibility = View.GONE
        }
    }

    /**
     * Caches the binding's views once per holder so that each bind reuses them.
     */
    class ViewHolder(binding: LayoutLeaderboardTabBinding, itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTab = binding.tvTab
        var llTab = binding.llTab
        var vEndMargin32 = binding.vEndMargin32
        var vStartMargin32 = binding.vStartMargin32
    }
}
