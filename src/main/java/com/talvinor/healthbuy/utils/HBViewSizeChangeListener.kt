package com.talvinor.healthbuy.utils

interface HBViewSizeChangeListener {
    fun onChanged(w: Int, h: Int, oldw: Int, oldh: Int)
}
