package com.talvinor.healthbuy.ui.fragment.scan.upload

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.talvinor.healthbuy.databinding.ScanUploaderSlideImageLayoutBinding

/**
 * The taken pictures, one page each; a tap on a picture goes to the listener.
 */
class FoodDataUploaderSlidingImageAdapter(
    private val context: Context,
    private val images: List<Uri?>,
    private val imageClickedListener: View.OnClickListener
) : PagerAdapter() {

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ScanUploaderSlideImageLayoutBinding.inflate(LayoutInflater.from(context), container, false)
        Glide.with(context).load(images[position]).into(binding.sliderImage)
        binding.sliderImage.setOnClickListener(imageClickedListener)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
