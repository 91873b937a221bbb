/*
 * Wraps a single integer id as an immutable value with a compact string form.
 */
package com.talvinor.healthbuy.network.model.profile

data class PhysicalProductBody(
    val id: Int
) {
    override fun toString(): String {
        return "PhysicalProductBody(id:${id})"
    }
}
