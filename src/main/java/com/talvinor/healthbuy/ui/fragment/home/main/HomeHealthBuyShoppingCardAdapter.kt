/*
 * Binds HealthBuyShoppingCardResult items to shopping cards in a RecyclerView, and ListAdapter
 * diffs them by id, then by the shown and layout fields. Each bind picks which of the
 * v_left_space_24 and v_right_space_24 spacers to show from the item's place in the list. It then
 * sets the debug id and title, sizes the card to imageSize, and loads the cover image with Glide.
 * Clicks on the card container go to the shared onClickListener with an adapter position in the
 * view's tag.
 */
package com.talvinor.healthbuy.ui.fragment.home.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.LayoutHealthbuyEcItemBinding
import com.talvinor.healthbuy.network.model.electronic_commerce.HealthBuyShoppingCardResult
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.repository.model.ScreenSize
import com.talvinor.healthbuy.utils.Utils
import com.bumptech.glide.Glide

class HomeHealthBuyShoppingCardAdapter(
    val context: Context,
    private val developerUIStatus: DeveloperUIStatus?,
    private val onClickListener: View.OnClickListener,
    private val imageSize: ScreenSize
) : ListAdapter<HealthBuyShoppingCardResult, HomeHealthBuyShoppingCardAdapter.ViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * Caches the views once per holder. mainContainer receives the clicks, and
     * cvHomeHBShoppingItemCard takes the fixed size.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var vLeftMargin24: View = itemView.findViewById(R.id.v_left_space_24)
        var vRightMargin24: View = itemView.findViewById(R.id.v_right_space_24)
        var mainContainer: ConstraintLayout = itemView
            .findViewById(R.id.cl_home_healthbuy_shopping_item_container)
        var ivHBShoppingItem: ImageView = itemView.findViewById(R.id.iv_healthbuy_shopping_item)
        var cvHomeHBShoppingItemCard: CardView = itemView
            .findViewById(R.id.cv_home_healthbuy_shopping_item_card)
        var developerId: TextView = itemView.findViewById(R.id.developer_debug_id)
        var tvTitle: TextView = itemView.findViewById(R.id.tv_healthbuy_shopping_bottom_title)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HealthBuyShoppingCardResult>() {
            override fun areItemsTheSame(
                oldItem: HealthBuyShoppingCardResult,
                newItem: HealthBuyShoppingCardResult
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: HealthBuyShoppingCardResult,
                newItem: HealthBuyShoppingCardResult
            ): Boolean {
                // Contents match only when the cover URL, url, title, startVisible, endVisible and
                // weight are all equal. A difference in any one of them makes DiffUtil rebind that
                // holder.
                return oldItem.coverImageUrl == newItem.coverImageUrl &&
                        oldItem.url == newItem.url &&
                        oldItem.title == newItem.title &&
                        oldItem.startVisible == newItem.startVisible &&
                        oldItem.endVisible == newItem.endVisible &&
                        oldItem.weight == newItem.weight
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HomeHealthBuyShoppingCardAdapter.ViewHolder(
            LayoutHealthbuyEcItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).let { shoppingCardItem ->
            val isMoreThanOneItemInList = itemCount > 1
            // Spacers by position: with 3 items, position 0 shows only the left spacer, position 1
            // shows neither, and position 2 shows only the right. With a single item both spacers
            // show, so the card is padded on each side.
            when (isMoreThanOneItemInList) {
                true -> {
                    when (position) {
                        // Checked before 0, but with more than one item the last position is never
                        // 0, so these branches cannot overlap. With 2 items, position 1 lands here
                        // and position 0 lands in the next branch.
                        itemCount - 1 -> { //last item in list
                            holder.vLeftMargin24.visibility = View.GONE
                            holder.vRightMargin24.visibility = View.VISIBLE
                        }
                        0 -> { //first item in list
                            holder.vLeftMargin24.visibility = View.VISIBLE
                            holder.vRightMargin24.visibility = View.GONE
                        }
                        else -> {
                            holder.vLeftMargin24.visibility = View.GONE
                            holder.vRightMargin24.visibility = View.GONE
                        }
                    }
                }
                false -> {
                    holder.vLeftMargin24.visibility = View.VISIBLE
                    holder.vRightMargin24.visibility = View.VISIBLE
                }
            }
            // Passes the item id and the debug text view to Utils along with developerUIStatus,
            // which may be null.
            Utils.showDebugIdOnTextView(
                context = context,
                developerUIStatus = developerUIStatus,
                id = shoppingCardItem.id,
                developerDebugId = holder.developerId
            )
            holder.tvTitle.text = shoppingCardItem.title
            // Writes imageSize into the card's existing layout params, so every card gets the same
            // height and width whatever image loads into it.
            holder.cvHomeHBShoppingItemCard.layoutParams.height = imageSize.height
            holder.cvHomeHBShoppingItemCard.layoutParams.width = imageSize.width

            // Glide loads the cover into the image view inside the sized card, with the request
            // tied to the adapter's context.
            Glide.with(context)
                .load(shoppingCardItem.coverImageUrl)
                .into(holder.ivHBShoppingItem)

            // The tag holds the adapter position, not an id, and is refreshed to the current
            // position on each click; a listener that uses it must index the current list.
            holder.mainContainer.tag = position
            // The listener captures the holder rather than the bound position and reads
            // adapterPosition at click time. When that is NO_POSITION, for example while the item
            // is being removed, the click is dropped and the listener is not called.
            holder.mainContainer.setOnClickListener { view ->
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    view.tag = currentPosition
                    onClickListener.onClick(view)
                }
            }
        }
    }
}
