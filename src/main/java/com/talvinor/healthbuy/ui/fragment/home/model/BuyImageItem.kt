/*
 * Pairs an image URL with its already decoded Bitmap.
 */
package com.talvinor.healthbuy.ui.fragment.home.model

import android.graphics.Bitmap

data class BuyImageItem(val imageUrl:String,val bitmap:Bitmap)
