package com.talvinor.healthbuy.repository.model

import android.graphics.Typeface
import androidx.annotation.ColorRes

/**
 * A dialog text with its colour and typeface.
 */
data class HBDialogStringBuilder(val text: String, @ColorRes val colorId: Int, val typeface: Int = Typeface.NORMAL)
