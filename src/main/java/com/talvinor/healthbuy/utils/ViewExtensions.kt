/*
 * Adds a helper that clicks an ImageButton, then shows its pressed state briefly and clears it
 * after a delay.
 */
package com.talvinor.healthbuy.utils

import android.widget.ImageButton

const val ANIMATION_FAST_MILLIS = 50L

/** Simulate user clicking on the button */
fun ImageButton.simulateClick(delay: Long = ANIMATION_FAST_MILLIS) {
    performClick()
    isPressed = true
    invalidate()
    postDelayed({
        invalidate()
        isPressed = false
    }, delay)
}
