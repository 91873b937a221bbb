/*
 * Outcome constants, each holding the snake_case string kept in firebaseValue.
 */
package com.talvinor.healthbuy.repository

enum class FirebaseEventParamValue(val firebaseValue: String) {
    Success("success"),
    Failed("failed"),
    NoData("no_data"),
    Processing("processing"),
    AlreadyBought("already_bought"),
    NotEnoughCoins("not_enough_coins"),
    OutOfStock("out_of_stock")
}
