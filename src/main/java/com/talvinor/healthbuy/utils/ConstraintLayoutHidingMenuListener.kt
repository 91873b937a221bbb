package com.talvinor.healthbuy.utils

interface ConstraintLayoutHidingMenuListener {
    fun endingAnimation()
}
