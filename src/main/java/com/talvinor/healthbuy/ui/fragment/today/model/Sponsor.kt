/*
 * Holds a feed sponsor's id and name; toString prints both compactly.
 */
package com.talvinor.healthbuy.ui.fragment.today.model

data class Sponsor(
    val id: Int,
    val name: String,
) {
    override fun toString(): String {
        return "Sponsor(id:$id,name:$name)"
    }
}
