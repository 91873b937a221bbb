/*
 * Binds a list of HealthBuyEvent items to card views in a RecyclerView, and ListAdapter diffs them
 * with DIFF_CALLBACK. Each bind sets the first card's leading margin and the developer debug id.
 * It sizes the image to the pixel width in cardSize, and sets the event group's visibility from
 * the cover image and the event type. The image comes from coverImageUrl through Glide, or from a
 * bundled drawable when there is no URL. Clicks on the image go to the shared onClickListener,
 * with the event id in the view's tag.
 */
package com.talvinor.healthbuy.ui.fragment.home.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.LayoutHealthBuyEventItemDataBinding
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.repository.model.HealthBuyEvent
import com.talvinor.healthbuy.repository.model.ScreenSize
import com.talvinor.healthbuy.repository.model.UrlEventType
import com.talvinor.healthbuy.utils.Utils
import com.bumptech.glide.Glide

class HealthBuyEventsAdapter(
    val context: Context,
    private val cardSize: ScreenSize,
    private val developerUIStatus: DeveloperUIStatus?,
    private val onClickListener: View.OnClickListener
) : ListAdapter<HealthBuyEvent, HealthBuyEventsAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Looks up the four views once per holder, so each bind only reassigns their properties.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var vLeftMargin: View = itemView.findViewById(R.id.eventItemLeftMargin)
        var developerDebugId: TextView = itemView.findViewById(R.id.developer_debug_id)
        var ivHomeEvent: ImageView = itemView.findViewById(R.id.ivHomeEvent)
        var groupEvent: Group = itemView.findViewById(R.id.group_event)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HealthBuyEvent>() {
            override fun areItemsTheSame(
                oldItem: HealthBuyEvent,
                newItem: HealthBuyEvent
            ): Boolean {
                // Identity is the id alone, so two events with equal ids count as the same item,
                // which is moved or updated rather than removed and inserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: HealthBuyEvent,
                newItem: HealthBuyEvent
            ): Boolean {
                // The id check repeats areItemsTheSame; changes to coverImageUrl, url or type
                // alone do not trigger a rebind.
                return oldItem.name == newItem.name &&
                        newItem.id == oldItem.id &&
                        oldItem.className == newItem.className
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutHealthBuyEventItemDataBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the first card shows the left margin view; every other position hides it, so
        // reused holders are reset each bind.
        getItem(position).let { healthBuyEvent ->
            if (position == 0) {
                holder.vLeftMargin.visibility = View.VISIBLE
            } else {
                holder.vLeftMargin.visibility = View.GONE
            }
            // Passes the event id and the debug text view to Utils along with developerUIStatus,
            // which may be null.
            Utils.showDebugIdOnTextView(
                context = context,
                developerUIStatus = developerUIStatus,
                id = healthBuyEvent.id,
                developerDebugId = holder.developerDebugId
            )
            val imageLayoutParams = holder.ivHomeEvent.layoutParams
            // Wraps the height and sets the width to the card width in *pixels*
            imageLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            imageLayoutParams.width = this@HealthBuyEventsAdapter.cardSize.width
            // With a fixed width and a WRAP_CONTENT height, adjustViewBounds lets the view's
            // height follow the drawable's aspect ratio, and FIT_XY then stretches the drawable to
            // fill those bounds.
            holder.ivHomeEvent.adjustViewBounds = true
            // The params object is assigned back so that the view requests a layout with the new
            // size.
            holder.ivHomeEvent.layoutParams = imageLayoutParams
            holder.ivHomeEvent.scaleType = ImageView.ScaleType.FIT_XY
            healthBuyEvent.coverImageUrl?.let {
                Glide.with(context)
                    .load(it)
                    .into(holder.ivHomeEvent)
            } ?: run {
                // With no cover URL, the group is shown and the image falls back to a bundled
                // resource chosen by toResourceId.
                holder.groupEvent.visibility = View.VISIBLE
                holder.ivHomeEvent.setImageResource(healthBuyEvent.toResourceId())
            }

            // For BROWSER or INAPP events, the group's visibility follows url: hidden when it is
            // null, shown otherwise. This runs after the image branch, so it overrides what that
            // branch set. For other types, the group's visibility is not touched here.
            if ((healthBuyEvent.getType() == UrlEventType.BROWSER) ||
                (healthBuyEvent.getType() == UrlEventType.INAPP)
            ) {
                if (healthBuyEvent.url == null) {
                    holder.groupEvent.visibility = View.GONE
                } else {
                    holder.groupEvent.visibility = View.VISIBLE
                }
            }
            holder.ivHomeEvent.setOnClickListener(onClickListener)
            // The tag carries the event id, not the position, so the listener can tell from the
            // clicked view which event was tapped.
            holder.ivHomeEvent.tag = healthBuyEvent.id
        }
    }
}
