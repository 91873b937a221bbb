package com.talvinor.healthbuy.ui.fragment.home

import com.talvinor.healthbuy.repository.model.AvatarActionType

/**
 * Told when an avatar animation of the given action starts and ends.
 */
interface AvatarActionAnimationListener {
    fun onStart(type: AvatarActionType)
    /**
     * Receives the type of the animation that has ended.
     */
    fun onFinish(type: AvatarActionType)
}
