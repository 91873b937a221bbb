/*
 * Holds an author's blog and profile fields as one immutable value.
 */
package com.talvinor.healthbuy.ui.fragment.today.model

data class TodayAuthor(
    val blogSubTitle: String,
    val blogTitle: String,
    val id: Int,
    val imageUrl: String,
    val introduction: String,
    val name: String
)
