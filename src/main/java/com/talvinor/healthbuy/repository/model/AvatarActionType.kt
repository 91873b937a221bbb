package com.talvinor.healthbuy.repository.model

/**
 * The avatar animations: idle, tapped, and the reactions to a food's traffic light.
 */
enum class AvatarActionType {
    IDLE,
    CLICK,
    /**
     * These four names match the names of Light's entries one for one.
     */
    RED,
    YELLOW,
    GREEN,
    GRAY
}
