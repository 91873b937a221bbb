/*
 * Shows the physical products from a user's wallet as RecyclerView rows and sends row taps to one
 * shared click listener. Items arrive through ListAdapter, and DIFF_CALLBACK decides which rows
 * are moved, inserted or rebound. onCreateViewHolder inflates the row layout, and ViewHolder keeps
 * references to its views. onBindViewHolder fills those views and stores the product id in the
 * container's tag, so the listener can tell which row was tapped.
 */
package com.talvinor.healthbuy.ui.fragment.profile.wallet.product

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talvinor.healthbuy.databinding.ProfileWalletProductItemBinding
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.repository.model.WalletPhysicalProduct
import com.talvinor.healthbuy.utils.Utils
import com.squareup.picasso.Picasso

/**
 * context is used to inflate rows and to format each product's date and serial-number strings; the
 * same listener instance is attached to every row.
 */
class ProfileProductWalletListAdapter(val context: Context,
                                      val listener: View.OnClickListener,
                                      private val developerUIStatus: DeveloperUIStatus?) :
    ListAdapter<WalletPhysicalProduct, ProfileProductWalletListAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * DiffUtil first calls areItemsTheSame to match old and new entries, then calls
         * areContentsTheSame only on matched pairs to decide whether the row needs rebinding.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WalletPhysicalProduct>() {

            override fun areItemsTheSame(
                oldItem: WalletPhysicalProduct, newItem: WalletPhysicalProduct
            ): Boolean {
                Log.i(
                    "HBWalletProductAdapter",
                    "areItemsTheSame ============================================="
                )
                // Both items are logged on every identity check, which DiffUtil may run many times
                // during one list update.
                Log.i("HBWalletProductAdapter", "oldItem is $oldItem")
                Log.i("HBWalletProductAdapter", "newItem is $newItem")
                Log.i(
                    "HBWalletProductAdapter",
                    "areItemsTheSame *****************************************"
                )
                // Identity uses only id, so an entry whose id is unchanged keeps its row even if
                // every other field differs.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: WalletPhysicalProduct, newItem: WalletPhysicalProduct
            ): Boolean {
                // Any difference in the address, date, recipient, serial number or buy item id or
                // name makes DiffUtil rebind the row through onBindViewHolder; fields outside this
                // list do not trigger a rebind.
                return oldItem.addressStreet == newItem.addressStreet
                        && oldItem.addressCity == newItem.addressCity
                        && oldItem.addressDistrict == newItem.addressDistrict
                        && oldItem.dateCreated == newItem.dateCreated
                        && oldItem.name == newItem.name
                        && oldItem.phone == newItem.phone
                        && oldItem.serialNumber == newItem.serialNumber
                        && oldItem.email == newItem.email
                        && oldItem.buyItem.id == newItem.buyItem.id
                        && oldItem.buyItem.name == newItem.buyItem.name
            }
        }
    }

    /**
     * The binding's views are copied into fields here, so each bind reads the fields instead of
     * reaching into the binding again.
     */
    class ViewHolder(binding: ProfileWalletProductItemBinding, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvWalletProductItemName: AppCompatTextView = binding.tvWalletProductItemName
        val ivWalletProductItemImage: ImageView = binding.ivWalletProductItemImage
        val clWalletProductItemContainer: ConstraintLayout = binding.clWalletProductItemContainer
        val tvWalletProductDebugTextView: TextView = binding.tvDeveloperId
        val tvWalletProductItemBuyDay: TextView = binding.tvWalletProductItemBuyDay
        val tvWalletProductItemSerialNumber: TextView = binding.tvWalletProductItemSerialNumber
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row gets the right layout params.
        val binding = ProfileWalletProductItemBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding, binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val walletProduct = getItem(position)
        holder.tvWalletProductItemBuyDay.text =
            walletProduct.getDateCreatedString(context)
        holder.tvWalletProductItemSerialNumber.text =
            walletProduct.getSerialNumberString(context)
        holder.tvWalletProductItemName.text = walletProduct.buyItem.name
        // Runs after the name is set, so it works on this row's text and not on text left from a
        // recycled row.
        Utils.setTextViewWithDotsEnd(holder.tvWalletProductItemName)
        // Picasso loads the image asynchronously, and a new load into the same ImageView replaces
        // an earlier one, so a recycled row does not keep a stale image.
        Picasso.get().load(walletProduct.physicalProductImage)
            .into(holder.ivWalletProductItemImage)
        // The click listener reads the product id from the container's tag
        holder.clWalletProductItemContainer.tag = walletProduct.id

        Utils.showDebugIdOnTextView(
            context,
            developerUIStatus,
            walletProduct.id,
            holder.tvWalletProductDebugTextView
        )
        // The listener is set again on every bind but is always the same instance; it tells rows
        // apart by the tag set above.
        holder.clWalletProductItemContainer.setOnClickListener(listener)
    }
}
