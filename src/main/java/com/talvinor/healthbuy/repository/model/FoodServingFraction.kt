/*
 * Maps the fractional part of a serving amount to a display glyph, either by exact value or by the
 * nearest range, and finds a fraction inside a text.
 */
package com.talvinor.healthbuy.repository.model

import java.math.BigDecimal

enum class FoodServingFraction(
    var stringValue: String,
    var doubleValue: Double,
    var minAboutValue: Double,
    var maxAboutValue: Double
) {
    Zero("0", 0.0, 0.0, 0.0),
    /**
     * Ranges are half-open (min, max] and touch end to end, so every fraction above 0 up to 1.0
     * falls in exactly one range; Zero's range is empty.
     */
    OneTenth("⅒", 0.1, 0.0, 0.1125),
    OneEight("⅛", 0.125, 0.1125, 0.1625),
    OneFifth("⅕", 0.2, 0.1625, 0.225),
    OneQuarter("¼", 0.25, 0.225, 0.29),
    OneThird("⅓", 0.33, 0.29, 0.415),
    OneHalf("½", 0.5, 0.415, 0.58),
    TwoThirds("⅔", 0.66, 0.58, 0.705),
    ThreeQuarter("¾", 0.75, 0.705, 1.0);

    companion object {
        /**
         * Subtracting the integer part through BigDecimal avoids binary noise: 2.5 leaves 0.5 and
         * gives OneHalf, while 2.3 matches nothing and gives null.
         */
        fun getFraction(serving: Double): FoodServingFraction? {
            val decimalValue = BigDecimal(serving.toString())
            val intValue = BigDecimal.valueOf(serving.toInt().toLong())
            val fractionValue = decimalValue.subtract(intValue)
            return values().firstOrNull { item ->
                item.doubleValue == fractionValue.toDouble()
            }
        }

        /**
         * For example 1.3 leaves 0.3, which lies in (0.29, 0.415] and gives OneThird.
         */
        fun getAboutFraction(serving: Double): FoodServingFraction {
            val decimalValue = BigDecimal(serving.toString())
            val intValue = BigDecimal.valueOf(serving.toInt().toLong())
            val fractionValue = decimalValue.subtract(intValue)
            val result = values().firstOrNull { item ->
                fractionValue.toDouble() > item.minAboutValue && fractionValue.toDouble() <= item.maxAboutValue
            }
            // A whole number leaves 0.0 and falls back to Zero; a negative serving leaves a
            // negative fraction and falls back to ThreeQuarter.
            if (result==null) {
                if (fractionValue.toDouble()==0.0) return Zero
                return ThreeQuarter
            }
            return result
        }

        /**
         * The first constant in declaration order whose glyph appears wins, so any text containing
         * the digit 0 gives Zero; null text gives null.
         */
        fun getFractionFromString(fractionString: String?): FoodServingFraction? {
            return values().firstOrNull { item ->
                fractionString?.contains(item.stringValue) ?: false
            }
        }
    }
}
