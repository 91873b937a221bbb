package com.talvinor.healthbuy.ui.fragment.home

/**
 * Receives the avatar's speech line and whether its bubble is shown.
 */
interface AvatarRoleLineListener {
    /**
     * The line is passed even when show is false and the bubble hides.
     */
    fun speakLine(line: String, show: Boolean)
}
