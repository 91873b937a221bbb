/*
 * Wraps a single nullable photo URL, compared by value as a data class.
 */
package com.talvinor.healthbuy.network.model.food

data class FoodReportUploadResult(
        val photoUrl: String?
)
