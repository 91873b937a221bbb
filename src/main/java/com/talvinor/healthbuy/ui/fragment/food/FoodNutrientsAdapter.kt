/*
 * Shows a list of Nutrients in a RecyclerView through a ListAdapter, so each submitted list is
 * diffed by DIFF_CALLBACK and only changed rows are rebound. onCreateViewHolder inflates the
 * data-bound item layout, and the ViewHolder keeps both the binding and the child views the
 * adapter toggles by hand. onBindViewHolder gives the item to the binding, then sets the
 * background image, the percent display state and the edge margin views from the item and its
 * position.
 */
package com.talvinor.healthbuy.ui.fragment.food

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.NutrientsLayoutBinding
import com.talvinor.healthbuy.repository.model.Nutrients

/**
 * Highest percent still shown as a number; for example 99 shows the percent layout and 100
 * switches the row to the overload text.
 */
const val NUTRIENT_PERCENT_VALUE_MAX = 99

class FoodNutrientsAdapter(val context: Context) : ListAdapter<Nutrients, FoodNutrientsAdapter.ViewHolder>(DIFF_CALLBACK) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<NutrientsLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.nutrients_layout,
            parent,
            false)

        val view = binding.root

        // Return a new holder instance
        return ViewHolder(binding,view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Get the data model based on position
        val data = getItem(position)

        // Set item views based on your views and data model
        holder.bindingData(data)

        // Both images are set explicitly because a recycled holder keeps the image of the row it
        // showed before.
        if(data.lightUp){
            holder.ivNutrient.setImageResource(R.drawable.nutrient_bg_on)
        }
        else if(!data.lightUp){
            holder.ivNutrient.setImageResource(R.drawable.nutrient_bg_off)
        }

        // Three exclusive states, each setting all three views so recycled rows can't keep a stale
        // one. An empty percent shows the default placeholder, more than 99 shows the overload
        // text, and anything else shows the percent layout. A non-empty percent must parse as an
        // Int for toInt to succeed.
        if(data.percent.isEmpty()){
            holder.vDefaultUserPercent.visibility = View.VISIBLE
            holder.tvOverload.visibility = View.GONE
            holder.clNutrientPercent.visibility = View.GONE
        }else{
            if(data.percent.toInt() > NUTRIENT_PERCENT_VALUE_MAX){
                holder.vDefaultUserPercent.visibility = View.GONE
                holder.tvOverload.visibility = View.VISIBLE
                holder.clNutrientPercent.visibility = View.GONE
            }else{
                holder.vDefaultUserPercent.visibility = View.GONE
                holder.tvOverload.visibility = View.GONE
                holder.clNutrientPercent.visibility = View.VISIBLE
            }
        }

        // The last position is tested first, so a single-item list (position 0 equals itemCount -
        // 1) shows only the right margin. The first row of a longer list shows only the left
        // margin, and middle rows show neither.
        if (position == itemCount -1 ) {
            holder.vRightMargin.visibility = View.VISIBLE
            holder.vLeftMargin.visibility = View.GONE
        }else if (position == 0 ) {
            holder.vRightMargin.visibility = View.GONE
            holder.vLeftMargin.visibility = View.VISIBLE
        }else{
            holder.vRightMargin.visibility = View.GONE
            holder.vLeftMargin.visibility = View.GONE
        }

    }

    /**
     * Looks up the views once per holder, so each bind only changes their state; the binding
     * receives the data model.
     */
    class ViewHolder(private val binding: NutrientsLayoutBinding,itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivNutrient: ImageView = itemView.findViewById(R.id.iv_nutrient_background)
        var vRightMargin: View = itemView.findViewById(R.id.nutrient_right_margin)
        var vLeftMargin: View = itemView.findViewById(R.id.nutrient_left_margin)
        var clNutrientPercent: ConstraintLayout = itemView.findViewById(R.id.cl_nutrient_percent)
        var tvOverload: TextView = itemView.findViewById(R.id.tv_percent_overload)
        var vDefaultUserPercent: View = itemView.findViewById(R.id.v_default_user_percent)

        fun bindingData(data: Nutrients) {
            binding.nutrient = data
        }

    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Nutrients>() {
            // Identity is the name alone, so two entries with the same name are matched as the
            // same row across lists.
            override fun areItemsTheSame(oldItem: Nutrients, newItem: Nutrients): Boolean {

                Log.i("HBNutrientsAdapter","areItemsTheSame =============================================")
                Log.i("HBNutrientsAdapter","oldItem is ${oldItem.name}")
                Log.i("HBNutrientsAdapter","newItem is ${newItem.name}")
                Log.i("HBNutrientsAdapter","areItemsTheSame *****************************************")
                return oldItem.name == newItem.name
            }
            override fun areContentsTheSame(oldItem: Nutrients, newItem: Nutrients): Boolean {

                Log.i("HBNutrientsAdapter","areContentsTheSame =============================================")
                Log.i("HBNutrientsAdapter","oldItem is ${oldItem.name}")
                Log.i("HBNutrientsAdapter","newItem is ${newItem.name}")
                Log.i("HBNutrientsAdapter","areContentsTheSame *****************************************")
                // Reuses the name check, then compares every displayed field, so a change in
                // percent, lightUp, value or unit rebinds the row without moving it.
                return areItemsTheSame(oldItem,newItem) && oldItem.percent == newItem.percent && newItem.lightUp == oldItem.lightUp &&
                        oldItem.value == newItem.value && oldItem.unit==newItem.unit
            }
        }
    }
}
