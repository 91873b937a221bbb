package com.talvinor.healthbuy.utils

/**
 * Where a link is shared to.
 */
enum class SharingType {
    Facebook,
    Line,
    Other;

    companion object {
        /**
         * Matches the name in any case, so "LINE" gives Line. An unknown name gives null.
         */
        fun getShareTypeByName(name: String): SharingType? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
