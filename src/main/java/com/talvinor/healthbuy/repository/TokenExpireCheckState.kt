package com.talvinor.healthbuy.repository

/**
 * State of the token check that a page runs before loading its data.
 */
enum class TokenExpireCheckState {
    NONE,
    CHECKING,
    DONE
}

/**
 * Pairs the state of the token check with the response code it got.
 */
data class TokenHeadResult(val tokenExpireState: TokenExpireCheckState, val responseCode: Int)
