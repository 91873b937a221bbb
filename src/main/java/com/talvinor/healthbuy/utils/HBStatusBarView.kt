/*
 * A bar view that fills itself from its own layout and, unless its parent fixes its height, takes
 * the status bar height stored in MainActivity. One optional listener hears each size change, so
 * other views can follow the bar's height.
 */
package com.talvinor.healthbuy.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.mainactivity.MainActivity

class HBStatusBarView@JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Only one listener is held, and setting another replaces it.
     */
    private var hbListener: HBViewSizeChangeListener? = null

    init {
        initView()
    }

    //<editor-fold desc="# Init View">
    private fun initView() {
        inflate(
                context,
                R.layout.hb_status_view,
                this
        )
    }
    //</editor-fold>

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With wrap_content or an unspecified height the spec is not EXACTLY, so the stored status
        // bar height is written into the layout params before measuring.
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
            layoutParams.height = MainActivity.statusBarHeight
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setHBViewSizeChangedListener(listener: HBViewSizeChangeListener) {
        hbListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        hbListener?.onChanged(w, h, oldw, oldh)
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
