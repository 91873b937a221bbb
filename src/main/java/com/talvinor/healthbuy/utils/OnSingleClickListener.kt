/*
 * Wraps a click listener so that a click goes through only if no other click got through within
 * the interval, one second by default.
 */
package com.talvinor.healthbuy.utils

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

class OnSingleClickListener(
    private val clickListener: View.OnClickListener,
    private val intervalMs: Long = 1000
) : View.OnClickListener {

    private var canClick = AtomicBoolean(true)

    override fun onClick(v: View?) {
        // getAndSet reads and closes the gate in one step; with the default, clicks at 0 ms and
        // 400 ms give one call, and the gate reopens at 1000 ms.
        if (canClick.getAndSet(false)) {
            if (v != null) {
                // re-enable clicks after the interval
                v.postDelayed({
                    canClick.set(true)
                }, intervalMs)
                clickListener.onClick(v)
            }
        }
    }
}

fun View.setOnSingleClickListener(l: View.OnClickListener) {
    setOnClickListener(OnSingleClickListener(l))
}
