/*
 * Turns BuyItem lists into fixed-size horizontal cards. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK, onCreateViewHolder inflates one binding per card, and onBindViewHolder fills that
 * binding from the item at its position. The ScreenSize, badge flag and click listener are fixed
 * at construction and apply to every card.
 */
package com.talvinor.healthbuy.ui.fragment.home.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvinor.healthbuy.databinding.LayoutHomeHorizontalItemBinding
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.repository.model.BuyItem
import com.talvinor.healthbuy.repository.model.ScreenSize
import com.talvinor.healthbuy.utils.Utils
import com.bumptech.glide.Glide

/**
 * Lists coupon or product cards at a fixed size; clicks go to one shared listener, which reads the
 * item id from the card's tag. Hot lists show the crown badge.
 */
class HomeHorizontalItemsAdapter(
    val context: Context,
    private val clickListener: View.OnClickListener,
    private val developerUIStatus: DeveloperUIStatus?,
    private val size: ScreenSize,
    private val hotBadge: Boolean = false
) : ListAdapter<BuyItem, HomeHorizontalItemsAdapter.ViewHolder>(DIFF_CALLBACK) {

    class ViewHolder(val binding: LayoutHomeHorizontalItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BuyItem>() {
            // Rows are matched by id. A matched row is rebound only when == reports that its
            // content differs.
            override fun areItemsTheSame(oldItem: BuyItem, newItem: BuyItem): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: BuyItem, newItem: BuyItem): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutHomeHorizontalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // Only the outer edges of the list get a margin.
            vFirstMarginLeft.visibility = if (position == 0) View.VISIBLE else View.GONE
            // With a single item, position 0 is also itemCount - 1, so that card gets both edge
            // margins.
            vLastMarginRight.visibility = if (position == itemCount - 1) View.VISIBLE else View.GONE
            ivHomeItemCrown.visibility = if (hotBadge) View.VISIBLE else View.GONE
            // Every card gets the same width and height from the adapter's ScreenSize, whatever
            // its content.
            cvHomeItemContainer.layoutParams.width = size.width
            cvHomeItemContainer.layoutParams.height = size.height

            tvHomeItemTitle.text = item.name
            tvHomeItemSubtitle.text = item.subTitle
            tvHomeItemNeededCoin.text = item.coinString
            tvHomeItemRemain.text = item.getBuyItemRemain(context)
            // Visibility is set on every bind because recycled holders may still hold the previous
            // item's state.
            tvHomeItemRemain.visibility = if (item.buyItemRemainShowing) View.VISIBLE else View.GONE
            Utils.showDebugIdOnTextView(context, developerUIStatus, item.id, tvHomeItemId)
            Glide.with(context).load(item.imageUrl).into(rvHomeItemImage)

            // The tag is rewritten on each bind so a recycled card reports its current item's id
            // to the shared listener.
            cvHomeItemContainer.tag = item.id
            cvHomeItemContainer.setOnClickListener(clickListener)
        }
    }
}
