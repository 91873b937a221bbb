package com.talvinor.healthbuy.utils

/**
 * Told by UserContactHolder whether every field of the form is filled; both do nothing unless
 * overridden.
 */
interface UserContactListener {
    /**
     * Empty defaults let a listener override only the state it cares about.
     */
    fun contactInfoAllFilled() {}
    fun contactInfoNotDone() {}
}
