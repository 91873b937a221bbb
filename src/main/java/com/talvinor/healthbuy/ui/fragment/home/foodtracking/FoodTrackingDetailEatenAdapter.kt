/*
 * Shows logged food entries in a RecyclerView, one row per entry with a light icon, the food name
 * and a serving line. Updates go through ListAdapter diffing. Entries are matched by id, and a row
 * is rebound only when its name, creation date, servings, light or intake has changed.
 * onCreateViewHolder inflates the cell layout, the ViewHolder caches its three views, and
 * onBindViewHolder fills them from getItem.
 */
package com.talvinor.healthbuy.ui.fragment.home.foodtracking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FoodTrackingEatenCellBinding
import com.talvinor.healthbuy.network.model.profile.UserFoodEntryResult
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.repository.model.Food

class FoodTrackingDetailEatenAdapter(val context: Context, val developerUIStatus: DeveloperUIStatus?) :
    ListAdapter<UserFoodEntryResult, FoodTrackingDetailEatenAdapter.ViewHolder>(
        DIFF_CALLBACK) {
    companion object {
        private var DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<UserFoodEntryResult>() {
                // Identity check: two results with the same id are the same entry, so DiffUtil can
                // treat a change as a move or an update instead of a removal followed by an
                // insertion.
                override fun areItemsTheSame(oldUserFoodEntryResult: UserFoodEntryResult,
                                             newUserFoodEntryResult: UserFoodEntryResult): Boolean {
                    return oldUserFoodEntryResult.id == newUserFoodEntryResult.id
                }

                // Called only for pairs that areItemsTheSame accepted. A true result skips
                // rebinding, so any newly shown field must also be compared here, or its changes
                // will not appear.
                override fun areContentsTheSame(oldUserFoodEntryResult: UserFoodEntryResult,
                                                newUserFoodEntryResult: UserFoodEntryResult): Boolean {
                    return ((oldUserFoodEntryResult.name == newUserFoodEntryResult.name) &&
                                    areItemsTheSame(oldUserFoodEntryResult,
                                                    newUserFoodEntryResult) && oldUserFoodEntryResult.dateCreated == newUserFoodEntryResult.dateCreated && oldUserFoodEntryResult.servings == newUserFoodEntryResult.servings && oldUserFoodEntryResult.light == newUserFoodEntryResult.light && oldUserFoodEntryResult.intake == newUserFoodEntryResult.intake)
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = FoodTrackingEatenCellBinding.inflate(LayoutInflater.from(parent.context),
                                                            parent,
                                                            false)
        // Only the root view is passed on. The ViewHolder then finds its child views by id.
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, arrayPosition: Int) {
        val userFoodEntryResult = getItem(arrayPosition)
        holder.eatenFoodLight.setImageResource(userFoodEntryResult.getLightRes())
        holder.eatenFoodName.text = userFoodEntryResult.name
        // Fills the subtitle resource with three values in this order: the formatted serving
        // count, the quantifier for this Context and the entry's intake text.
        holder.eatenFoodServing.text = context.getString(R.string.food_tracking_detail_cell_subtitle,
                                                         Food.convertFoodServingSizeToShowString(userFoodEntryResult.servings),
                                                         userFoodEntryResult.getQuantifierString(
                                                             context),
                                                         userFoodEntryResult.intakeString)
    }

    /**
     * findViewById runs once, when the holder is created, so each later bind reuses these
     * references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var eatenFoodName: TextView = itemView.findViewById(R.id.tv_eaten_food_name)
        var eatenFoodServing: TextView = itemView.findViewById(R.id.tv_eaten_food_serving)
        var eatenFoodLight: ImageView = itemView.findViewById(R.id.iv_food_tracking_eaten_cell_light)
    }
}
