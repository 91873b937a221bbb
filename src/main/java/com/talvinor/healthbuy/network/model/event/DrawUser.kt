/*
 * Pairs a user id with optional contact details; toString prints both, including a null contact.
 */
package com.talvinor.healthbuy.network.model.event

import com.talvinor.healthbuy.network.model.profile.UserContactResult

data class DrawUser (
    val id: Int,
    val contact: UserContactResult?
){
    override fun toString(): String {
        return "DrawUser(id=$id, contact=$contact)"
    }
}
