package com.talvinor.healthbuy.repository.model

/**
 * The kinds of lottery prizes, named as the server's prize class names.
 */
enum class PrizesClassName {
    Prize,
    CoinPrize,
    CouponPrize;

    companion object {
        /**
         * Matching is case-sensitive; an unknown class name falls back to Prize.
         */
        fun getByClassName(className: String): PrizesClassName =
            entries.firstOrNull { it.name == className } ?: Prize
    }
}
