/*
 * Holds one win record with its Prize, an optional DrawResult and an optional user; toString
 * prints every field except user.
 */
package com.talvinor.healthbuy.network.model.event

import com.talvinor.healthbuy.repository.model.Prize

data class Win (
    val dateCreated: String,
    val id: Int,
    val prize: Prize,
    val draw: DrawResult?,
    val contactCreated: Boolean,
    val user: DrawUser?
){
    override fun toString(): String {
        return "Win(dateCreated:$dateCreated,id:$id,prize:$prize,draw:$draw,contactCreated:$contactCreated)"
    }
}
