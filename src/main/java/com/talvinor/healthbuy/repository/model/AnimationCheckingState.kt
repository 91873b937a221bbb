package com.talvinor.healthbuy.repository.model

/**
 * Whether an avatar's animation files have been checked on this device.
 */
enum class AnimationCheckingState {
    /**
     * Declaration order gives the ordinals: UnChecked 0, Checking 1, Checked 2.
     */
    UnChecked,
    Checking,
    Checked
}
