/*
 * Sex for the calorie check: Male adds 5 to the basal rate, Female subtracts 161.
 */
package com.talvinor.healthbuy.repository.utils

enum class Gender {
    Male,
    Female
}
