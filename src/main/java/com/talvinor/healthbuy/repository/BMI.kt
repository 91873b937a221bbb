/*
 * Four weight categories, ordered from Underweight to Obese by ordinal.
 */
package com.talvinor.healthbuy.repository

enum class BMI {
    Underweight,
    Normal,
    Overweight,
    Obese
}
