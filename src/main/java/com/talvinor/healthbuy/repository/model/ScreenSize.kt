/*
 * Holds a screen's width and height and scales images to fill that width while keeping their
 * aspect ratio, returning null when the width is zero.
 */
package com.talvinor.healthbuy.repository.model

import android.graphics.Bitmap
import com.talvinor.healthbuy.mainactivity.DEFAULT_SCREEN_HEIGHT

data class ScreenSize(
    val width:Int,
    val height:Int,
){
    fun screenWidthCountBitmapScaledHeight(bitmap: Bitmap):Bitmap?{
        if (width != 0){
            // For width 1080 and a 540x300 bitmap, the ratio is 2.0 and the scaled height is 600.
            val ratio:Double = width.toDouble() / bitmap.width
            val bitmapHeight = (bitmap.height * ratio).toInt()

            return Bitmap.createScaledBitmap(bitmap,width,bitmapHeight, true)
        }
        return null
    }

    fun useScreenWidthCountScaledHeight(ratioWidth:Int, ratioHeight:Int):Int?{
        val imageRatio:Double = (ratioWidth.toDouble() / ratioHeight)
        // Gives null for a zero width or a zero ratioWidth; a 16:9 ratio with width 1080 yields
        // 607.
        val scaledHeight:Int? = if ((width ==0) || (imageRatio == 0.0)){
            null
        }else{
            (width / imageRatio).toInt()
        }

        return scaledHeight
    }

    override fun toString():String{return "ScreenSize(width:$width,height:$height)"}

    companion object{
        fun default():ScreenSize{
            return ScreenSize(
                768,
                DEFAULT_SCREEN_HEIGHT,
            )
        }
    }
}
