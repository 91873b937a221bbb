/*
 * Shows wallet coupons in a RecyclerView, as either active tickets or history tickets, chosen by a
 * flag fixed when the adapter is built. As a ListAdapter, it uses DIFF_CALLBACK to decide which
 * rows change when a new list is submitted. Each bind fills both the active and the history views,
 * then setTicketState shows one group and wires its click. A tap stores the row's current position
 * in the clicked view's tag before calling the shared listener, so that listener reads the
 * position from v.tag.
 */
package com.talvinor.healthbuy.ui.fragment.profile.wallet.coupon

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.MyCouponsTicketItemBinding
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.repository.model.WalletCoupon
import com.talvinor.healthbuy.utils.Utils

class MyCouponsAdapter(val context: Context,
                       val listener: View.OnClickListener,
                       private val isActive: Boolean,
                       private val developerUIStatus: DeveloperUIStatus?
                      ) :
  ListAdapter<WalletCoupon, MyCouponsAdapter.ViewHolder>(DIFF_CALLBACK) {

  companion object {

    /**
     * Treats two coupons as the same row only when both the coupon id and the buyItem id match. It
     * then compares only the buyItem's sponsor, name, subtitle and expirationTime to decide
     * whether to rebind. Every comparison is logged at info level.
     */
    private val DIFF_CALLBACK: DiffUtil.ItemCallback<WalletCoupon> =
      object : DiffUtil.ItemCallback<WalletCoupon>() {
        override fun areItemsTheSame(oldItem: WalletCoupon,
                                     newItem: WalletCoupon): Boolean {
          Log.i("MyCouponsAdapter", "areItemsTheSame =============================================")
          Log.i("MyCouponsAdapter", "oldItem is ${oldItem.id}")
          Log.i("MyCouponsAdapter", "newItem is ${newItem.id}")
          Log.i("MyCouponsAdapter", "areItemsTheSame *****************************************")
          return oldItem.id == newItem.id && oldItem.buyItem.id == newItem.buyItem.id
        }

        override fun areContentsTheSame(oldItem: WalletCoupon,
                                        newItem: WalletCoupon): Boolean {
          Log.i("MyCouponsAdapter", "areContentsTheSame =============================================")
          Log.i("MyCouponsAdapter", "oldItem is ${oldItem.buyItem.name}")
          Log.i("MyCouponsAdapter", "newItem is ${newItem.buyItem.name}")
          Log.i("MyCouponsAdapter", "areContentsTheSame *****************************************")
          // Fields outside these four, such as redemptionTime or sponsorName, do not trigger a
          // rebind when they change.
          return (oldItem.buyItem.id == newItem.buyItem.id) &&
                  newItem.buyItem.sponsor == oldItem.buyItem.sponsor &&
                  newItem.buyItem.name == oldItem.buyItem.name &&
                  newItem.buyItem.subtitle == oldItem.buyItem.subtitle &&
                  newItem.buyItem.expirationTime == oldItem.buyItem.expirationTime
        }
      }
  }

  override fun onCreateViewHolder(parent: ViewGroup,
                                  viewType: Int): ViewHolder {
    val binding = MyCouponsTicketItemBinding.inflate(LayoutInflater.from(context), parent, false)
    return ViewHolder(binding, binding.root)
  }

  override fun onBindViewHolder(holder: ViewHolder,
                                position: Int) {
    val walletCoupon = getItem(position)

    // Position 0 is checked first, so a one-item list, where itemCount - 1 is also 0, shows only
    // the top spacer. In a three-item list, row 0 shows the top spacer, row 2 shows the bottom
    // spacer, and row 1 shows neither.
    when (position) {
      0 -> {
        holder.vTopMargin.visibility = View.VISIBLE
        holder.vBottomMargin.visibility = View.GONE
      }
      itemCount - 1 -> {
        holder.vTopMargin.visibility = View.GONE
        holder.vBottomMargin.visibility = View.VISIBLE
      }
      else -> {
        holder.vTopMargin.visibility = View.GONE
        holder.vBottomMargin.visibility = View.GONE
      }
    }

    // The debug id goes to both the active and the history id views, because either group may be
    // the one shown.
    Utils.showDebugIdOnTextView(context, developerUIStatus, walletCoupon.id, holder.tvDefaultActiveId)
    Utils.showDebugIdOnTextView(context, developerUIStatus, walletCoupon.id, holder.tvDefaultHistoryId)

    // Both text sets are filled on every bind, whichever group setTicketState later hides.
    holder.tvCouponBrand.text = walletCoupon.buyItem.sponsorName
    holder.tvCouponName.text = walletCoupon.buyItem.name
    holder.tvCouponExpiration.text = walletCoupon.buyItem.getExpirationString(context)

    holder.tvHistoryCouponBrand.text = walletCoupon.buyItem.sponsorName
    holder.tvHistoryCouponName.text = walletCoupon.buyItem.name
    holder.tvHistoryCouponExpiration.text = walletCoupon.buyItem.getExpirationString(context)

    setTicketState(holder, walletCoupon, position)

  }

  private fun setTicketState(holder: ViewHolder,
                             walletCoupon: WalletCoupon,
                             position: Int) {
    // isActive is the same for the whole adapter, so every row takes the same branch.
    when (isActive) {
      true -> {
        holder.clTicketHistory.visibility = View.GONE
        holder.clTicketActive.visibility = View.VISIBLE
        // The tag carries the adapter position so the shared listener can tell which coupon was
        // tapped; it is set on every bind and refreshed on each tap because rows can move unbound.
        holder.clTicketActive.tag = position
        holder.clTicketActive.setOnClickListener { v -> onTicketClick(holder, v) }
      }
      false -> {
        holder.clTicketHistory.visibility = View.VISIBLE
        holder.clTicketHistory.tag = position
        holder.clTicketHistory.setOnClickListener { v -> onTicketClick(holder, v) }
        holder.clTicketActive.visibility = View.GONE
        // A history coupon with a redemptionTime is labelled redeemed. One without it is labelled
        // expired.
        if (walletCoupon.redemptionTime != null) {
          holder.tvTicketState.setText(R.string.profile_coupon_wallet_history_redeemed)
        } else {
          holder.tvTicketState.setText(R.string.profile_coupon_wallet_history_expired)
        }
      }
    }
  }

  private fun onTicketClick(holder: ViewHolder,
                            v: View) {
    // The position is read at tap time rather than taken from the bind. A row that has moved since
    // binding still reports where it is now.
    val current = holder.adapterPosition
    // NO_POSITION means the holder no longer maps to an item, for example after removal before the
    // next layout, so the tap is dropped.
    if (current == RecyclerView.NO_POSITION) return
    // Overwriting the tag gives the listener the current position instead of the one stored at
    // bind time.
    v.tag = current
    listener.onClick(v)
  }

  /**
   * Holds direct references to the binding's views, so binds don't look them up again. itemView is
   * the binding's root as passed by onCreateViewHolder.
   */
  class ViewHolder(binding: MyCouponsTicketItemBinding,
                   itemView: View) : RecyclerView.ViewHolder(itemView) {
    val clTicketActive = binding.clTicketActive
    val clTicketHistory = binding.clTicketHistory
    val tvTicketState = binding.tvTicketState
    /**
     * Field names differ from the binding ids here: the active id view is binding.tvDefaultId.
     */
    val tvDefaultActiveId = binding.tvDefaultId
    val tvDefaultHistoryId = binding.tvHistoryDefaultId

    val vTopMargin = binding.vCouponTicketTop
    val vBottomMargin = binding.vCouponTicketBottom

    val tvCouponBrand = binding.tvCouponBrand
    val tvCouponName = binding.tvCouponName
    val tvCouponExpiration = binding.tvCouponExpiration

    val tvHistoryCouponBrand = binding.tvHistoryCouponBrand
    val tvHistoryCouponName = binding.tvHistoryCouponName
    val tvHistoryCouponExpiration = binding.tvHistoryCouponExpiration
  }
}
