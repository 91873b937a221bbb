/*
 * Loads a list of image URLs as bitmaps with Glide and, once every request has either succeeded or
 * failed, fills a LinearLayout with one full-width image per URL. The loads run independently and
 * finish in any order. Each callback adds to a shared list and bumps a shared counter, and only
 * the callback that brings the counter up to the URL count builds the layout. addBuyItemInLayout
 * then walks the URLs in their given order, so the images appear in list order rather than in
 * completion order.
 */
package com.talvinor.healthbuy.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.LayoutImageMatchWidthBinding
import com.talvinor.healthbuy.ui.fragment.home.model.BuyImageItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.util.NoSuchElementException

class HBLayoutUtils {

    companion object {
        fun addBuyItemImageIntoLayout(
            context: Context,
            urls: List<String>,
            layoutContainer: LinearLayout,
            layoutInflater: LayoutInflater
        ) {
            // list and finished are shared by every callback started in this call. An empty urls
            // list starts no loads, so the container is left unchanged.
            val list: MutableList<BuyImageItem> = ArrayList()
            var finished = 0
            for (s in urls) {
                Log.e("HBLayoutUtils", "start loading url $s")
                Glide.with(context)
                    .asBitmap()
                    .load(s)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            Log.d("HBLayoutUtils", "onResource ready $s")
                            list.add(BuyImageItem(s, resource))
                            finished++

                            // The layout is built once, when every URL has finished loading. A
                            // URL that fails to load still counts, and is skipped when the layout
                            // is built. Duplicate URLs are counted more than once.
                            if (finished == urls.size) {
                                Log.e("HBLayoutUtils", "submit list")
                                addBuyItemInLayout(urls, list, layoutContainer, layoutInflater)
                            }
                        }

                        // A failure adds nothing to the list but still counts toward completion,
                        // so one bad URL does not stop the others from being shown.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            Log.e("HBLayoutUtils", "failed loading url $s")
                            finished++
                            if (finished == urls.size) {
                                Log.e("HBLayoutUtils", "submit list")
                                addBuyItemInLayout(urls, list, layoutContainer, layoutInflater)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }

        /**
         * Clears the container first, then finds each URL's bitmap by first match. Duplicate URLs
         * therefore all show the first bitmap loaded for that URL, and a URL with no bitmap is
         * logged and left out.
         */
        private fun addBuyItemInLayout(urls: List<String>, buyItemDetailImages: List<BuyImageItem>, layoutContainer: LinearLayout, layoutInflater: LayoutInflater) {
            layoutContainer.removeAllViews()
            for (s in urls) {
                try {
                    val item = buyItemDetailImages.first { it.imageUrl == s }
                    val binding = LayoutImageMatchWidthBinding.inflate(layoutInflater, null, false)
                    val imageView: ImageView = binding.root.findViewById(R.id.imageView)
                    imageView.setImageBitmap(item.bitmap)
                    layoutContainer.addView(binding.root)
                } catch (e: NoSuchElementException) {
                    Log.e("HBLayoutUtils", "can't find $s in items")
                }
            }
        }
    }
}
