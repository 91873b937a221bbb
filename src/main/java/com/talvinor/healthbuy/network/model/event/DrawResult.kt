/*
 * Holds a draw record linking a Drawing and a DrawUser; win may be null, and toString prints every
 * field.
 */
package com.talvinor.healthbuy.network.model.event

import com.talvinor.healthbuy.repository.model.Drawing

data class DrawResult (
    val dateCreated: String,
    val drawing: Drawing,
    val id: Int,
    val user:DrawUser,
    val win: Win?

){
    override fun toString(): String {
        return "DrawResult(dateCreated:$dateCreated,drawing:$drawing,id:$id,user:$user,win:$win)"
    }
}
