/*
 * Displays a list of FoodReportPicture rows and picks each row's visible controls from its
 * ReportPictureStatus. DIFF_CALLBACK decides which rows of a submitted list rebind. On each bind,
 * the delete area, add icon and picture card get a FoodReportClicked tag holding their button kind
 * and the row's index. All three share the one listener passed in, which tells the clicks apart by
 * the tag. A local file is decoded straight into the image view while no url is set, and an
 * uploaded picture is loaded from its url with Glide.
 */
package com.talvinor.healthbuy.ui.fragment.food

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FoodReportTakePictureStatusBinding
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.repository.model.FoodReportPicture
import com.talvinor.healthbuy.repository.model.ReportPictureStatus
import com.bumptech.glide.Glide

/**
 * context is used only for Glide loads. developerUIStatus decides whether the debug status text
 * shows, and null hides it like any value other than SHOW.
 */
class FoodReportPictureAdapter(
    val context: Context,
    val listener: View.OnClickListener,
    private val developerUIStatus: DeveloperUIStatus?
) : ListAdapter<FoodReportPicture, FoodReportPictureAdapter.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FoodReportPicture>() {
            override fun areItemsTheSame(oldItem: FoodReportPicture, newItem: FoodReportPicture): Boolean {
                // Rows are matched by index alone, so each picture in a submitted list needs a
                // distinct index. A status change on the same index then updates that row in place
                // rather than removing and inserting it.
                return oldItem.index == newItem.index
            }

            override fun areContentsTheSame(oldItem: FoodReportPicture, newItem: FoodReportPicture): Boolean {
                // A difference in any of these four fields rebinds the row, for example a move
                // from Uploading to Uploaded or a new url on the same index.
                return (oldItem.pictureStatus == newItem.pictureStatus
                        && newItem.url == oldItem.url
                        && oldItem.file == newItem.file
                        && oldItem.localFileName == newItem.localFileName)
            }
        }
    }

    /**
     * Looks up each child view once when the holder is created, so binding only sets values on
     * cached references.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var onlinePicture: ImageView = view.findViewById(R.id.iv_online_picture)
        var llClickSpaceForDelete: View = view.findViewById(R.id.v_click_space_for_delete)
        var ivDeleteButton: ImageView = view.findViewById(R.id.iv_delete_button)
        var pbImageProcessing: ProgressBar = view.findViewById(R.id.pb_image_processing)
        var cvPicturePlace: CardView = view.findViewById(R.id.cv_picture_place)
        var ivAddIcon: ImageView = view.findViewById(R.id.iv_add_icon)
        var tvFoodReportPictureDebug: TextView = view.findViewById(R.id.tv_food_report_picture_debug)
        var vStartMargin24: View = view.findViewById(R.id.v_start_margin_24)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against the parent to get its layout params but not attached, since
        // RecyclerView attaches the returned view itself.
        val binding = FoodReportTakePictureStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val foodReportPicture = getItem(position)
        // Only the row at position 0 shows the leading spacer. Setting GONE elsewhere clears it
        // from a holder recycled from the first row.
        holder.vStartMargin24.visibility = if (position == 0) View.VISIBLE else View.GONE
        // Tags are rewritten on every bind because a recycled holder may now show a different
        // index, and the shared listener reads the tag to learn which button of which picture was
        // tapped.
        holder.llClickSpaceForDelete.tag = FoodReportClicked(FoodReportButton.CloseBtn, foodReportPicture.index)
        holder.ivAddIcon.tag = FoodReportClicked(FoodReportButton.AddIcon, foodReportPicture.index)
        holder.cvPicturePlace.tag = FoodReportClicked(FoodReportButton.Picture, foodReportPicture.index)
        holder.llClickSpaceForDelete.setOnClickListener(listener)
        holder.ivAddIcon.setOnClickListener(listener)
        holder.cvPicturePlace.setOnClickListener(listener)
        // The status text is always written but is visible only when developerUIStatus is SHOW.
        holder.tvFoodReportPictureDebug.text = foodReportPicture.pictureStatus.toString()
        if (developerUIStatus == DeveloperUIStatus.SHOW) {
            holder.tvFoodReportPictureDebug.visibility = View.VISIBLE
        } else {
            holder.tvFoodReportPictureDebug.visibility = View.GONE
        }
        // Every branch sets each visibility it relies on, since a recycled holder keeps whatever
        // the previous row left. A failed picture offers the add icon again.
        when (foodReportPicture.pictureStatus) {
            ReportPictureStatus.Init, ReportPictureStatus.Failed -> {
                holder.ivAddIcon.visibility = View.VISIBLE
                holder.cvPicturePlace.visibility = View.GONE
                holder.llClickSpaceForDelete.visibility = View.GONE
                holder.ivDeleteButton.visibility = View.GONE
            }
            ReportPictureStatus.Picking -> {
                holder.ivAddIcon.visibility = View.GONE
                holder.cvPicturePlace.visibility = View.VISIBLE
                holder.llClickSpaceForDelete.visibility = View.VISIBLE
                holder.ivDeleteButton.visibility = View.VISIBLE
                holder.pbImageProcessing.visibility = View.VISIBLE
                // file?.exists() != true holds for both a null file and a missing one. With no url
                // either, there is nothing to preview, so only the progress bar and delete
                // controls remain.
                if (foodReportPicture.file?.exists() != true && foodReportPicture.url.isEmpty()) {
                    holder.onlinePicture.visibility = View.GONE
                } else {
                    // The local file is decoded only while url is empty. For example, a file that
                    // exists together with a non-empty url gives GONE here.
                    if (foodReportPicture.file?.exists() == true && foodReportPicture.url.isEmpty()) {
                        val bitmap = BitmapFactory.decodeFile(foodReportPicture.file?.absolutePath)
                        holder.onlinePicture.setImageBitmap(bitmap)
                        holder.onlinePicture.visibility = View.VISIBLE
                    } else {
                        holder.onlinePicture.visibility = View.GONE
                    }
                }
            }
            ReportPictureStatus.Uploaded -> {
                holder.ivAddIcon.visibility = View.GONE
                holder.cvPicturePlace.visibility = View.VISIBLE
                holder.llClickSpaceForDelete.visibility = View.VISIBLE
                holder.ivDeleteButton.visibility = View.VISIBLE
                holder.onlinePicture.visibility = View.VISIBLE
                holder.pbImageProcessing.visibility = View.GONE
                // Glide replaces any earlier request on this ImageView, so a recycled holder does
                // not later receive its previous row's image.
                Glide.with(context).load(foodReportPicture.url).into(holder.onlinePicture)
            }
            // These states use the same layout as Picking: progress bar shown and local file
            // previewed only while no url is set.
            ReportPictureStatus.Picked,
            ReportPictureStatus.Resized,
            ReportPictureStatus.Uploading ->
            {
                holder.ivAddIcon.visibility = View.GONE
                holder.cvPicturePlace.visibility = View.VISIBLE
                holder.llClickSpaceForDelete.visibility = View.VISIBLE
                holder.ivDeleteButton.visibility = View.VISIBLE
                holder.pbImageProcessing.visibility = View.VISIBLE
                if (foodReportPicture.file?.exists() != true && foodReportPicture.url.isEmpty()) {
                    holder.onlinePicture.visibility = View.GONE
                } else {
                    if (foodReportPicture.file?.exists() == true && foodReportPicture.url.isEmpty()) {
                        val bitmap = BitmapFactory.decodeFile(foodReportPicture.file?.absolutePath)
                        holder.onlinePicture.setImageBitmap(bitmap)
                        holder.onlinePicture.visibility = View.VISIBLE
                    } else {
                        holder.onlinePicture.visibility = View.GONE
                    }
                }
            }
        }
    }
}
