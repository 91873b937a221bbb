package com.talvinor.healthbuy.utils

/**
 * The pages that show the food-tracker card.
 */
enum class FoodTrackerCardType {
    HomePage,
    FoodDetail
}
