/*
 * Holds an avatar folder path and default flag, compared and hashed by both fields.
 */
package com.talvinor.healthbuy.repository.model

data class AvatarTypePathData(
    val folderPath: String,
    val default: Boolean
) {
    override fun toString(): String {
        return "Avatar(path:$folderPath,isDefault:$default"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarTypePathData) return false

        if (folderPath!= other.folderPath) return false
        if (default != other.default) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal instances always hash alike.
        return folderPath.hashCode() * 31 + default.hashCode()
    }
}
