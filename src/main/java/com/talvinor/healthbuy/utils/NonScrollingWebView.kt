package com.talvinor.healthbuy.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

/**
 * A WebView that takes the full height of its page, so the screen around it scrolls instead.
 */
class NonScrollingWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A MeasureSpec keeps its mode in the top two bits, so Int.MAX_VALUE shr 2 is the largest
        // size it holds. With AT_MOST that size, the page takes its full height.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
    }
}
