/*
 * Binds ClientAvatar items to selectable cards, sizing each card and its edge spacers from the
 * screen width, highlighting one position with a "chosen" background and setting up an action
 * button from each item's AvatarState. The card and its action button get the caller's listeners
 * and carry their adapter position in their view tag, so a listener reads the tag to find which
 * item was tapped. Items arrive through ListAdapter, which diffs them with DIFF_CALLBACK. Calling
 * showShadow moves the highlight and rebinds every row.
 */
package com.talvinor.healthbuy.ui.fragment.profile.avatar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.AvatarCharactorSelectionCardBinding
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.repository.model.AvatarState
import com.talvinor.healthbuy.repository.model.ClientAvatar
import com.talvinor.healthbuy.repository.model.ScreenSize
import com.talvinor.healthbuy.utils.Utils

class MyAvatarAdapter(
    val context: Context,
    private val presentOnClickListener: View.OnClickListener,
    private val buttonOnClickListener: View.OnClickListener,
    private val developerUIStatus: DeveloperUIStatus?,
    private val screenSize: ScreenSize,
) :
    ListAdapter<ClientAvatar, MyAvatarAdapter.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Position that gets the chosen background; starting at 0 highlights the first card until
     * showShadow is called.
     */
    private var presentIndex = 0

    /**
     * notifyDataSetChanged rebinds every row, so the old and the new highlighted card both redraw;
     * a position outside the list leaves no card highlighted.
     */
    fun showShadow(position: Int) {
        presentIndex = position
        notifyDataSetChanged()
    }

    /**
     * Keeps the binding's views as fields so onBindViewHolder can reach them without further
     * lookups.
     */
    class ViewHolder(binding: AvatarCharactorSelectionCardBinding, itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llAvatarContainer = binding.llAvatarContainer
        val ivAvatar = binding.ivAvatar
        val avatarActionButton = binding.clAvatarActionButton
        val tvAvatarActionButtonText = binding.tvAvatarActionButton
        val clAvatarActionButtonValueContainer = binding.clAvatarActionButtonValue
        val tvAvatarActionButtonValue = binding.tvAvatarActionButtonValue
        val vRightSpace24 = binding.vRightSpace24
        val vLeftSpace24 = binding.vLeftSpace24
        val tvDeveloperMessage = binding.tvDeveloperMessage
        val tvAvatarCharName = binding.tvAvatarCharName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding =
            AvatarCharactorSelectionCardBinding.inflate(LayoutInflater.from(context), parent, false)
        // Return a new holder instance
        return ViewHolder(binding, binding.root)
    }

    /**
     * Both spacers get 6.4% of the screen width, e.g. 1080 px gives 69 px; which spacer is visible
     * is decided in onBindViewHolder.
     */
    private fun changeStartSpacingToFitScreen(holder: ViewHolder) {
        val width = (screenSize.width * 0.064).toInt()
        holder.vLeftSpace24.layoutParams.width = width
        holder.vRightSpace24.layoutParams.width = width
    }

    /**
     * Width is 29.6% of the screen and height is that width times a fixed ratio, e.g. 1080 px
     * gives 319 x 419.
     */
    private fun changeBackgroundCardSizeToFitScreen(holder: ViewHolder) {
        val backGroundCardWidth = (screenSize.width * 0.296).toInt()
        val backGroundCardHeight = (backGroundCardWidth * 1.3153153153153154).toInt()
        holder.llAvatarContainer.layoutParams.height = backGroundCardHeight
        holder.llAvatarContainer.layoutParams.width = backGroundCardWidth
    }

    /**
     * Cycles through three backgrounds by position mod 3, e.g. position 4 gives index 1 and the
     * second drawable.
     */
    private fun getBackground(index: Int) = when (index % 3) {
        0 -> R.drawable.ic_avatar_card_background_png
        1 -> R.drawable.ic_avatar_card_background_png_2
        else -> R.drawable.ic_avatar_card_background_png_3
    }

    /**
     * Uses the same mod-3 index as getBackground, so a highlighted card swaps to the drawable
     * paired with its normal one.
     */
    private fun getChosenBackground(index: Int) = when (index % 3) {
        0 -> R.drawable.ic_avatar_card_chosen_background_png_1
        1 -> R.drawable.ic_avatar_card_chosen_background_png_2
        else -> R.drawable.ic_avatar_card_chosen_background_png_3
    }

    /**
     * Sizes, visibilities and listeners are set again on every bind because recycled holders keep
     * what an earlier item left on them.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getItem(position)
        changeBackgroundCardSizeToFitScreen(holder)
        changeStartSpacingToFitScreen(holder)

        /**
         * Developer info, only visible when the developer UI is shown
         */
        holder.tvDeveloperMessage.text =
            context.getString(R.string.avatar_detail_developer_message,
                currentItem.avatarModelId.toString(),
                currentItem.userOwnedId?.toString() ?: "-1")
        // A null status is treated like any non-SHOW value and hides the message, though its text
        // is still filled in above.
        if (developerUIStatus == DeveloperUIStatus.SHOW) {
            holder.tvDeveloperMessage.visibility = View.VISIBLE
        } else {
            holder.tvDeveloperMessage.visibility = View.GONE
        }

        // Only the first card gets the left spacer and only the last gets the right one; with a
        // single item, position 0 wins, so only the left spacer shows.
        if (position == 0) {
            holder.vLeftSpace24.visibility = View.VISIBLE
            holder.vRightSpace24.visibility = View.GONE
        } else if (position == itemCount - 1) {
            holder.vLeftSpace24.visibility = View.GONE
            holder.vRightSpace24.visibility = View.VISIBLE
        } else {
            holder.vLeftSpace24.visibility = View.GONE
            holder.vRightSpace24.visibility = View.GONE
        }

        // Compared on every bind, which is why showShadow must rebind all rows for the highlight
        // to move.
        if (position == presentIndex) {
            holder.llAvatarContainer.setBackgroundResource(getChosenBackground(position))
        } else {
            holder.llAvatarContainer.setBackgroundResource(getBackground(position))
        }

        holder.tvAvatarCharName.text = currentItem.name

        // The tag is the position at bind time, which is what presentOnClickListener reads to
        // identify the card.
        holder.llAvatarContainer.tag = position
        holder.llAvatarContainer.setOnClickListener(presentOnClickListener)

        val avatar = currentItem.avatar
        holder.ivAvatar.setImageResource(avatar.image())

        holder.avatarActionButton.tag = position
        holder.avatarActionButton.setOnClickListener(buttonOnClickListener)

        // Filled in for every state, but its container is shown only in the NeedToBuy branch.
        holder.tvAvatarActionButtonValue.text =
            Utils.getCoinsWithFormat(currentItem.coinValue)

        // Every branch except Unknown sets the button, value container and text visibilities, so a
        // recycled holder never keeps an earlier item's layout; Unknown hides the whole button
        // instead.
        when (currentItem.avatarState) {
            AvatarState.Chosen -> {
                holder.avatarActionButton.visibility = View.VISIBLE
                holder.clAvatarActionButtonValueContainer.visibility = View.GONE
                holder.tvAvatarActionButtonText.visibility = View.VISIBLE
                holder.tvAvatarActionButtonText.text =
                    context.getString(R.string.avatar_detail_using_button)
                // Chosen differs from the other states only by label and this background;
                // buttonOnClickListener stays attached.
                holder.avatarActionButton.setBackgroundResource(R.drawable.default_full_button_unclickable)
            }
            AvatarState.NeedDownload -> {
                holder.avatarActionButton.visibility = View.VISIBLE
                holder.clAvatarActionButtonValueContainer.visibility = View.GONE
                holder.tvAvatarActionButtonText.visibility = View.VISIBLE
                holder.tvAvatarActionButtonText.text =
                    context.getString(R.string.avatar_detail_update_button)
                holder.avatarActionButton.setBackgroundResource(R.drawable.default_full_button_clickable)
            }
            AvatarState.NeedToBuy -> {
                holder.avatarActionButton.visibility = View.VISIBLE
                holder.clAvatarActionButtonValueContainer.visibility = View.VISIBLE
                holder.tvAvatarActionButtonText.visibility = View.GONE
                holder.avatarActionButton.setBackgroundResource(R.drawable.default_full_button_clickable)
            }
            AvatarState.Owned -> {
                holder.avatarActionButton.visibility = View.VISIBLE
                holder.clAvatarActionButtonValueContainer.visibility = View.GONE
                holder.tvAvatarActionButtonText.visibility = View.VISIBLE
                holder.tvAvatarActionButtonText.text =
                    context.getString(R.string.avatar_detail_switch_button)
                holder.avatarActionButton.setBackgroundResource(R.drawable.default_full_button_clickable)
            }
            AvatarState.Unknown -> {
                holder.avatarActionButton.visibility = View.GONE
            }
        }
    }

    companion object {

        /**
         * Items are the same avatar when avatar.code matches; contents also compare animations,
         * state, name and model id, so an item whose only change is coinValue or userOwnedId is
         * not rebound.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ClientAvatar> =
            object : DiffUtil.ItemCallback<ClientAvatar>() {
                override fun areItemsTheSame(
                    oldItem: ClientAvatar,
                    newItem: ClientAvatar
                ): Boolean {
                    return oldItem.avatar.code == newItem.avatar.code
                }

                override fun areContentsTheSame(
                    oldItem: ClientAvatar,
                    newItem: ClientAvatar
                ): Boolean {
                    return areItemsTheSame(oldItem, newItem) &&
                            oldItem.animations == newItem.animations &&
                            oldItem.avatarState == newItem.avatarState &&
                            oldItem.name == newItem.name &&
                            oldItem.avatarModelId == newItem.avatarModelId
                }
            }
    }
}
