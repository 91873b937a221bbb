/*
 * Turns a touch gesture into swipe callbacks by pairing the down point with the up point and
 * comparing the distance on each axis against a fixed threshold. Move events are ignored, so only
 * where the finger starts and ends counts.
 */
package com.talvinor.healthbuy.utils

import android.util.Log
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class HBSwipeDetector(val listener: HBSwipeDetectorListener): View.OnTouchListener {
    /**
     * Threshold in the event's pixel coordinates; a delta of exactly 250 does not count, because
     * the test is strictly greater.
     */
    private val swipeMinDistance = 250

    private var downX = 0f
    private var downY = 0f
    private var upX = 0f
    private var upY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_UP -> {
                upX = event.x
                upY = event.y

                // Deltas are down minus up, so moving right or down gives a negative value: down
                // at x 100 and up at x 400 gives -300, past 250, which calls onLeftToRightSwipe.
                val deltaX = downX - upX
                val deltaY = downY - upY

                // swipe horizontal
                if (abs(deltaX) > swipeMinDistance) {
                    // left or right
                    if (deltaX < 0) {
                        this.listener.onLeftToRightSwipe()
                    }
                    if (deltaX > 0) {
                        this.listener.onRightToLeftSwipe()
                    }
                } else {
                    Log.i(
                        "ActivitySwipeDetector",
                        "Swipe was only ${abs(deltaX)} long, need at least $swipeMinDistance"
                    )
                }
                // The vertical test runs on its own, so a long diagonal gesture can fire one
                // horizontal and one vertical callback.
                if (abs(deltaY) > swipeMinDistance) {
                    // top or down
                    if (deltaY < 0) {
                        this.listener.onTopToBottomSwipe()
                    }
                    if (deltaY > 0) {
                        this.listener.onBottomToTopSwipe()
                    }
                } else {
                    Log.i(
                        "ActivitySwipeDetector",
                        "Swipe was only ${abs(deltaY)} long, need at least $swipeMinDistance")
                }
            }
        }
        // Returning false leaves each event to the view's other touch handling.
        return false
    }
}
