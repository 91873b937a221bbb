/*
 * Holds a food report's title, comment and photo URLs; only the title is publicly readable.
 */
package com.talvinor.healthbuy.network.model.food

class FoodReportBody(val title: String, private val comment: String, private val photoUrls: List<String>) {

    override fun toString(): String {
        return "FoodReportBody(title:$title,comment:$comment,photoUrls:$photoUrls)"
    }
}
