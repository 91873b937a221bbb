/*
 * Scales ViewPager2 pages down as they move away from the center and raises the centered page
 * above its neighbours. Scale falls linearly from 1 at position 0 to 0.85 at ±1. Meanwhile the
 * pivot slides toward the edge facing away from the center, and it is fixed at that edge for pages
 * further out.
 */
package com.talvinor.healthbuy.ui.fragment.profile.detail

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

class ScaleInTransformer : ViewPager2.PageTransformer {

    companion object {
        const val DEFAULT_MIN_SCALE = 0.85f
        const val DEFAULT_CENTER = 0.5f
    }

    private val mMinScale = DEFAULT_MIN_SCALE

    override fun transformPage(view: View, position: Float) {
        // Set elevation for correct Z order animation.
        view.elevation = -abs(position)
        val pageWidth = view.width
        val pageHeight = view.height
        view.pivotY = (pageHeight / 2).toFloat()
        view.pivotX = (pageWidth / 2).toFloat()
        when {
            position < -1 -> {
                // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.scaleX = mMinScale
                view.scaleY = mMinScale
                view.pivotX = pageWidth.toFloat()
            }
            position <= 1 -> {
                // [-1,1]
                // Modify the default slide transition to shrink the page as well.
                if (position < 0) {
                    // At position -0.5 the scale is 0.5 × 0.15 + 0.85 = 0.925 and pivotX is 0.75 ×
                    // width.
                    val scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = pageWidth * (DEFAULT_CENTER + DEFAULT_CENTER * -position)
                } else { // [0,1]
                    // At position 0.5 the scale is again 0.925 and pivotX is 0.25 × width,
                    // mirroring the left side.
                    val scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = pageWidth * ((1 - position) * DEFAULT_CENTER)
                }
            }
            else -> {
                // (1,+Infinity)
                // This page is way off-screen to the right.
                view.pivotX = 0f
                view.scaleX = mMinScale
                view.scaleY = mMinScale
            }
        }
    }
}
