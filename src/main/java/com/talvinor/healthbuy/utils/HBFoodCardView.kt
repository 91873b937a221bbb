package com.talvinor.healthbuy.utils

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * A card that tells its listener when its size changes, like HBStatusBarView.
 */
class HBFoodCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {

    private var hbListener: HBViewSizeChangeListener? = null

    fun setHBViewSizeChangedListener(listener: HBViewSizeChangeListener) {
        hbListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        hbListener?.onChanged(w, h, oldw, oldh)
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
