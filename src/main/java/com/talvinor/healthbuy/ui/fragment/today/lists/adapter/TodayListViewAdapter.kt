/*
 * Binds a list of TodayItem entries to RecyclerView rows. Each row inflates one layout that holds
 * a big card, a small card and a Google native ad view, and binding shows exactly one of them or
 * none. The ListAdapter diffs submitted lists with DIFF_CALLBACK, and onBindViewHolder picks a
 * presentation for each item. The chosen method among showBigRow, showSmallRow and showGoogleAdmob
 * hides the other two containers before filling its own. Because holders are recycled, each show
 * method must reset every view it changes, or state from a previous item stays in the row. Taps go
 * to the shared click listener with the row position in the view tag.
 */
package com.talvinor.healthbuy.ui.fragment.today.lists.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.TodayItemSelectionWithDataBinding
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.ui.fragment.today.model.TodayClass
import com.talvinor.healthbuy.ui.fragment.today.model.TodayItem
import com.talvinor.healthbuy.ui.fragment.today.model.TodayType
import com.talvinor.healthbuy.utils.BindingListener
import com.talvinor.healthbuy.utils.Utils
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.squareup.picasso.Picasso

/**
 * searchPage forces every row into the small card and reveals the class label. developerUIStatus
 * is passed to Utils.showDebugIdOnTextView together with the item id, and bindingListener is told
 * each position as it is bound.
 */
class TodayListViewAdapter(val context: Context,
                           private var listener: View.OnClickListener,
                           private var bindingListener: BindingListener,
                           private var searchPage: Boolean,
                           private var developerUIStatus: DeveloperUIStatus?) :
    ListAdapter<TodayItem, TodayListViewAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Decides which rows DiffUtil keeps, moves or rebinds after submitList.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<TodayItem> = object : DiffUtil.ItemCallback<TodayItem>() {
            // Items with the same id are treated as the same row, so a changed id shows as a
            // removal plus an insertion rather than an update.
            override fun areItemsTheSame(oldItem: TodayItem, newItem: TodayItem): Boolean {
                return oldItem.id == newItem.id
            }

            // Only these five fields are compared. An item that differs only in other fields, such
            // as imageUrl, sponsor or nativeAd, counts as unchanged and its row is not rebound.
            override fun areContentsTheSame(oldItem: TodayItem, newItem: TodayItem): Boolean {
                return oldItem.title == newItem.title &&
                        oldItem.className == newItem.className &&
                        oldItem.advertisement == newItem.advertisement &&
                        oldItem.todayCardTime == newItem.todayCardTime &&
                        oldItem.admob == newItem.admob
            }
        }
    }

    /**
     * There is only one view type, so every holder gets the full layout and visibility alone
     * decides which card appears. The parent is passed so layout params resolve, and false leaves
     * attaching the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = TodayItemSelectionWithDataBinding.inflate(LayoutInflater.from(context), parent, false)

        val view = binding.root
        return ViewHolder(binding, view)
    }

    /**
     * Each bind fills both title views and installs the click handler, then hands off to exactly
     * one show method, which owns the visibility of the big, small and ad containers.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Called first for every bound position, including rows that end up fully hidden.
        bindingListener.onBindToPosition(position)

        val todayItem = getItem(position)

        holder.tvBigTitleRow.text = todayItem.title
        holder.tvSmallTitleRow.text = todayItem.title
        // The click listener reads this tag to learn which row was tapped; it is refreshed to the
        // current position on each click, as rows can move without a rebind.
        holder.clMainRow.tag = position
        holder.clMainRow.setOnClickListener { view ->
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                view.tag = currentPosition
                listener.onClick(view)
            }
        }

        Log.e("TodayListViewAdapter", todayItem.toString())

        // With searchPage false, a Video item always gets the big card. An Ad item with admob set
        // gets the native ad, and without admob it gets the small card. Any other type gets the
        // big card at positions 0, 5 and 10, and the small card at positions 1 to 4, 6 to 9 and so
        // on. The position is the one at bind time, so a row that moves without a rebind keeps its
        // earlier card size.
        when {
            searchPage -> {
                // Use Small Row
                showSmallRow(holder, todayItem)
            }
            else -> {
                when (todayItem.todayType) {
                    TodayType.Video -> showBigRow(holder, todayItem)
                    TodayType.Ad -> if (todayItem.admob) showGoogleAdmob(holder, todayItem) else showSmallRow(holder, todayItem)
                    else -> if (position % 5 == 0) showBigRow(holder, todayItem) else showSmallRow(holder, todayItem)
                }
            }
        }
    }

    /**
     * Looks up the binding's child views once per holder so each bind can reuse them. itemView is
     * the binding root passed from onCreateViewHolder.
     */
    class ViewHolder(binding: TodayItemSelectionWithDataBinding, itemView: View) : RecyclerView.ViewHolder(itemView) {

        var clMainRow: ConstraintLayout = binding.clTodayRow

        var clSmallRow: ConstraintLayout = binding.clTodaySmallRow
        var clBigRow: ConstraintLayout = binding.clTodayBigRow

        var ivBigImg: ImageView = binding.ivBigImage
        var ivBigImgMask: ImageView = binding.ivBigImageMask
        var ivSmallImg: ImageView = binding.ivSmallImage
        var ivSmallImgMask: ImageView = binding.ivSmallImageMask

        var tvSmallIdText: TextView = binding.tvSmallImageId
        var tvSmallNameRow: TextView = binding.tvSmallNameRow
        var tvBigNameRow: TextView = binding.tvBigNameRow
        var tvBigTimeRow: TextView = binding.tvBigTimeRow
        var tvSmallTimeRow: TextView = binding.tvSmallTimeRow
        var tvBigIdText: TextView = binding.tvBigImageId
        var tvSmallEventTimeRow: TextView = binding.tvSmallEventTimeRow
        var tvBigEventTimeRow: TextView = binding.tvBigEventTimeRow

        var groupBigRowNameAndTime: Group = binding.groupBigRowNameAndTime
        var groupSmallRowNameAndTime: Group = binding.groupSmallRowNameAndTime

        var tvTodayClass: TextView = binding.tvTodayClass

        var nativeAdView: NativeAdView = binding.nativeAdView

        var clTodayClass: ConstraintLayout = binding.clTodayClass

        var clTag: ConstraintLayout = binding.clSmallEventTagRow
        var tvTag: TextView = binding.tvSmallEventTagRow

        val tvSmallTitleRow: TextView = binding.tvSmallTitleRow
        val tvBigTitleRow: TextView = binding.tvBigTitleRow
    }

    /**
     * Shows the ad container in place of both cards.
     */
    private fun showGoogleAdmob(holder: ViewHolder, todayItem: TodayItem) {
        holder.clBigRow.visibility = View.GONE
        holder.clSmallRow.visibility = View.GONE

        holder.nativeAdView.visibility = View.VISIBLE

        // Without a loaded NativeAd, the container is made visible but this call fills nothing
        // into it.
        todayItem.nativeAd?.let { nativeAd ->
            populateNativeAdView(nativeAd, holder.nativeAdView)
        }
    }

    /**
     * Used for Video items and for every fifth non-ad item outside search. It hides the ad and
     * small containers first, so a recycled holder shows only this card.
     */
    private fun showBigRow(holder: ViewHolder, todayItem: TodayItem) {
        holder.nativeAdView.visibility = View.GONE
        holder.clSmallRow.visibility = View.GONE

        // For UNKNOWN all three containers end up hidden, so the row shows none of its cards.
        if (todayItem.className == TodayClass.UNKNOWN) {
            // Hide for wrong TodayClass String data
            holder.clBigRow.visibility = View.GONE
            return
        }

        holder.clBigRow.visibility = View.VISIBLE

        Utils.showDebugIdOnTextView(context, developerUIStatus, todayItem.id, holder.tvBigIdText)

        // The mask over the picture is shown only for the Video class and is hidden explicitly
        // otherwise, because a recycled holder may still have it visible.
        if (todayItem.className == TodayClass.Video) {
            holder.ivBigImgMask.visibility = View.VISIBLE
        } else {
            holder.ivBigImgMask.visibility = View.GONE
        }

        // The check compares the enum constant's name, so only a constant named Event takes this
        // branch. Event rows replace the name-and-time group with a start-to-expiration range
        // built by eventTime.
        if (todayItem.className != null && todayItem.className!!.name == "Event") {
            holder.groupBigRowNameAndTime.visibility = View.GONE
            holder.tvBigEventTimeRow.visibility = View.VISIBLE
            holder.tvBigEventTimeRow.text = eventTime(todayItem)
        } else {
            holder.groupBigRowNameAndTime.visibility = View.VISIBLE
            holder.tvBigEventTimeRow.visibility = View.GONE
            holder.tvBigTimeRow.text = todayItem.todayCardTime
        }

        // A sponsor's name takes precedence over the author's. When both are null the text is set
        // to null, which clears the view.
        if (todayItem.sponsor != null) {
            holder.tvBigNameRow.text = todayItem.sponsor?.name
        } else {
            holder.tvBigNameRow.text = todayItem.todayAuthor?.name
        }

        // Picasso loads the image asynchronously. Loading into a recycled ImageView replaces any
        // request still pending for that view.
        Picasso.get().load(todayItem.imageUrl).into(holder.ivBigImg)
    }

    /**
     * Registers each asset view with the NativeAdView by id, fills the assets the ad provides and
     * hides the rest, then hands the ad to the view. The casts expect a TextView, Button,
     * ImageView or RatingBar at the matching ids, and any other view type throws
     * ClassCastException.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // These registrations must happen before setNativeAd, because the SDK reads the registered
        // asset views when the ad is set.
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        adView.bodyView = adView.findViewById<View>(R.id.ad_body)
        adView.callToActionView = adView.findViewById<View>(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById<View>(R.id.ad_app_icon)
        adView.priceView = adView.findViewById<View>(R.id.ad_price)
        adView.starRatingView = adView.findViewById<View>(R.id.ad_stars)
        adView.storeView = adView.findViewById<View>(R.id.ad_store)
        adView.advertiserView = adView.findViewById<View>(R.id.ad_advertiser)
        (adView.headlineView as TextView).text = nativeAd.headline

        // Set the media view.
        val mediaContent: MediaContent? = nativeAd.mediaContent
        // Media content is set only when the ad supplies it.
        if (mediaContent != null) {
            adView.mediaView?.let {
                it.setMediaContent(mediaContent)
            }
        }

        // debug
        var assetLog: String = "body:${nativeAd.body}\n"

        // The body may be missing on some ads, so it must check and hide the view
        if (nativeAd.body == null) {
            // A missing text asset is made INVISIBLE rather than GONE, so the layout keeps its
            // space. A present asset is set back to VISIBLE because the holder may have hidden
            // that view for a previous ad.
            adView.bodyView?.let {
                it.visibility = View.INVISIBLE
            }
        } else {
            adView.bodyView?.let {
                it.visibility = View.VISIBLE
            }
            (adView.bodyView as TextView).text = nativeAd.body
        }

        // debug
        assetLog += "callToAction:${nativeAd.callToAction}\n"

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.let {
                it.visibility = View.INVISIBLE
            }
        } else {
            adView.callToActionView?.let {
                it.visibility = View.VISIBLE
            }
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        // debug
        assetLog += "icon:${nativeAd.icon}\n"

        // Unlike the text assets, a missing icon is set GONE, so neighbouring views can take its
        // space.
        if (nativeAd.icon == null) {
            adView.iconView?.let {
                it.visibility = View.GONE
            }
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.let {
                it.visibility = View.VISIBLE
            }
        }

        // debug
        assetLog += "price:${nativeAd.price}\n"

        if (nativeAd.price == null) {
            adView.priceView?.let {
                it.visibility = View.INVISIBLE
            }
        } else {
            adView.priceView?.let {
                it.visibility = View.VISIBLE
            }
            (adView.priceView as TextView).text = nativeAd.price
        }

        // debug
        assetLog += "store:${nativeAd.store}\n"

        if (nativeAd.store == null) {
            adView.storeView?.let {
                it.visibility = View.INVISIBLE
            }
        } else {
            adView.storeView?.let {
                it.visibility = View.VISIBLE
            }
            (adView.storeView as TextView).text = nativeAd.store
        }

        // debug
        assetLog += "starRating:${nativeAd.starRating}\n"

        // The star rating arrives as a Double and is narrowed to Float for the RatingBar.
        if (nativeAd.starRating == null) {
            adView.starRatingView?.let {
                it.visibility = View.INVISIBLE
            }
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView?.let {
                it.visibility = View.VISIBLE
            }
        }

        // debug
        assetLog += "advertiser:${nativeAd.advertiser}\n"

        if (nativeAd.advertiser == null) {
            adView.advertiserView?.let {
                it.visibility = View.INVISIBLE
            }
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.let {
                it.visibility = View.VISIBLE
            }
        }

        // Logs each asset value collected above, one per line, under the NativeAd tag.
        Log.i("NativeAd", "nativeAd:\n$assetLog")

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad, if any.
        val vc = nativeAd.mediaContent?.videoController

        // Only attach lifecycle callbacks when the ad has a video asset.
        if (vc != null && vc.hasVideoContent()) {

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }
        }
    }

    /**
     * Builds the event window by running the start and expiration times through
     * Utils.toMinuteSimpleFormat and passing the results as the two format arguments of the home
     * event string resource.
     */
    private fun eventTime(todayItem: TodayItem): String = context.getString(
        R.string.home_event_active_available_time,
        Utils.toMinuteSimpleFormat(todayItem.startTime),
        Utils.toMinuteSimpleFormat(todayItem.expirationTime)
    )

    /**
     * Used for every item on the search page, for ads without admob and for non-video items off
     * the fifth positions. Like showBigRow, it hides the other containers first and hides
     * everything for UNKNOWN.
     */
    private fun showSmallRow(holder: ViewHolder, todayItem: TodayItem) {
        holder.clBigRow.visibility = View.GONE
        holder.nativeAdView.visibility = View.GONE

        if (todayItem.className == TodayClass.UNKNOWN) {
            // Hide for wrong TodayClass String data
            holder.clSmallRow.visibility = View.GONE
            return
        }

        holder.clSmallRow.visibility = View.VISIBLE

        Utils.showDebugIdOnTextView(context, developerUIStatus, todayItem.id, holder.tvSmallIdText)

        if (todayItem.className == TodayClass.Video) {
            holder.ivSmallImgMask.visibility = View.VISIBLE
        } else {
            holder.ivSmallImgMask.visibility = View.GONE
        }

        // The class label is switched to visible only on the search page, while its text is set on
        // every bind.
        if (searchPage) holder.clTodayClass.visibility = View.VISIBLE
        holder.tvTodayClass.text = todayItem.getTodayClassString(context)

        if (todayItem.className != null && todayItem.className!!.name == "Event") {
            holder.groupSmallRowNameAndTime.visibility = View.GONE
            holder.tvSmallEventTimeRow.visibility = View.VISIBLE
            holder.tvSmallEventTimeRow.text = eventTime(todayItem)
            holder.clTag.visibility = View.GONE
        } else {
            holder.tvSmallEventTimeRow.visibility = View.GONE
            // Advertisement rows drop the name-and-time group and show the author's name in the
            // tag. The tag's visibility is changed only when an author exists.
            if (todayItem.advertisement) {
                holder.groupSmallRowNameAndTime.visibility = View.GONE
                val author = todayItem.todayAuthor
                if (author != null) {
                    holder.clTag.visibility = View.VISIBLE
                    holder.tvTag.text = author.name
                }
            } else {
                holder.groupSmallRowNameAndTime.visibility = View.VISIBLE
                holder.tvSmallTimeRow.text = todayItem.todayCardTime
                holder.clTag.visibility = View.GONE
            }
        }

        // The same sponsor-over-author rule as the big card applies here.
        if (todayItem.sponsor != null) {
            holder.tvSmallNameRow.text = todayItem.sponsor?.name
        } else {
            holder.tvSmallNameRow.text = todayItem.todayAuthor?.name
        }

        Picasso.get().load(todayItem.imageUrl).into(holder.ivSmallImg)
    }
}
