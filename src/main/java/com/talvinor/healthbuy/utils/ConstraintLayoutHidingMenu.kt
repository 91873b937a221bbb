/*
 * Slides a ConstraintLayout up by its own height to show it and back to rest to hide it, fading it
 * between alpha 1 and 0.5 over 300 ms. Both calls drive the layout's one ViewPropertyAnimator,
 * whose listeners are set once in init. These fade the optional background in step, track
 * isRunningAnimation and notify the menu listener on end.
 */
package com.talvinor.healthbuy.utils

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintLayoutHidingMenu(val layout: ConstraintLayout) {
    private var listener: ConstraintLayoutHidingMenuListener? = null
    private var alphaBackground: View? = null
    private var isShowing = false
    private var isRunningAnimation = false

    fun setAlphaBackGround(background: View) {
        alphaBackground = background
    }

    fun setListener(menuListener: ConstraintLayoutHidingMenuListener) {
        listener = menuListener
    }

    fun show() {
        // Calls are dropped while an animation runs; the flag clears only on end or cancel.
        if (isRunningAnimation) return
        // A layout 400 px tall gets translationY -400, moving it up fully.
        val value = layout.height.toFloat() * -1
        layout.animate().translationY(value).alpha(1.0f).duration = 300
        isShowing = true
    }

    fun hide() {
        if (isRunningAnimation) return
        layout.animate().translationY(0f).alpha(0.5f).duration = 300
        isShowing = false
    }

    init {
        layout.animate().setUpdateListener { valueAnimator ->
            alphaBackground?.apply {
                var value = valueAnimator.animatedValue as Float

                // While hiding, the value is inverted so the background fades out: 0.3 becomes
                // 0.7.
                if (!isShowing) value = 1 - value

                // Hiding at 0.95 gives 0.05, so the background is set GONE.
                if (value <= 0.09f) {
                    visibility = View.GONE
                    alpha = 0f
                } else {
                    visibility = View.VISIBLE
                    alpha = value
                }
                requestLayout()
            }
        }

        layout.animate().setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isRunningAnimation = true
                layout.requestLayout()
            }

            override fun onAnimationEnd(animation: Animator) {
                isRunningAnimation = false
                listener?.endingAnimation()
                layout.requestLayout()
            }

            override fun onAnimationCancel(animation: Animator) {
                isRunningAnimation = false
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}
