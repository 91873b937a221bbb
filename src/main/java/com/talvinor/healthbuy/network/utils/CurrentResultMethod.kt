package com.talvinor.healthbuy.network.utils

/**
 * The request whose outcome a CurrentResult reports.
 */
enum class CurrentResultMethod {
    /**
     * Declaration order fixes ordinal(); inserting an entry shifts the ones after it.
     */
    AddFoodToFoodEntries,
    BuyAvatar,
    FavoriteFood,
    GetNutritionResult,
    BuyCoupon,
    BuyPhysicalProduct,
    ContactUs,
    UpdateUserContact,
    WinnerContact
}
