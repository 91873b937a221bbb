/*
 * Holds one food report as returned; only comment and id are non-null.
 */
package com.talvinor.healthbuy.network.model.food

data class FoodReportResult(
    val comment: String,
    val dateCreated: String?,
    val food: FoodDetailResult?,
    val id: Int,
    val processed: Boolean?,
    val title: String?,
    val username: String?,
    val photoUrls: List<String>?
) {
    /**
     * Leaves food, date, username and processed out of the printed form.
     */
    override fun toString(): String {
        return "FoodReportResult(title:$title,comment:$comment,id:$id,photoUrls:$photoUrls)"
    }
}
