package com.talvinor.healthbuy.utils

interface HBSwipeDetectorListener {
    fun onRightToLeftSwipe()
    fun onLeftToRightSwipe()
    fun onTopToBottomSwipe()
    fun onBottomToTopSwipe()
}
