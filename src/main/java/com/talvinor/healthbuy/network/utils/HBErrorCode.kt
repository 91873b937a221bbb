package com.talvinor.healthbuy.network.utils

/**
 * Error codes that the app reacts to; the names are the server's errorCode strings.
 */
enum class HBErrorCode {
    USER_HAS_BEEN_FROZEN,
    UserReachFavoriteLimitError;

    companion object {
        /**
         * An exact, case-sensitive match on the name; null or unknown codes give null.
         */
        fun getByErrorCode(errorCode: String?): HBErrorCode? = entries.firstOrNull { it.name == errorCode }
    }
}
