/*
 * Describes a loaded avatar by its database id, the id of the user's owned copy, its code and one
 * path entry per action. getAvatarDataByActions builds it from a ClientAvatar. The default avatar
 * gets a fixed Broccoli record, and any other avatar gets its five action paths from
 * Avatar.getJsonPaths.
 */
package com.talvinor.healthbuy.repository.model

import android.content.Context

data class AvatarData(
    // 表示資料庫相關 id
    val id: Int,
    val idInUserData: Int,
    val code: String,
    var typePath: Map<AvatarActionType, AvatarTypePathData>,
) {
    companion object {
        /**
         * The !! lookups depend on getJsonPaths returning all five action keys; a missing key
         * would throw a NullPointerException. A null userOwnedId becomes -1, the same value the
         * default record uses. Here the boolean is true only for IDLE, while the Broccoli record
         * sets it true for all five actions.
         */
        fun getAvatarDataByActions(
            clientAvatar: ClientAvatar,
            context: Context
        ): AvatarData {
            // The default check comes first, so Broccoli always gets id 1 and idInUserData -1,
            // whatever ids clientAvatar carries.
            if (clientAvatar.avatar.isDefault()) {
                return getBroccoliDefaultData()
            }

            with(clientAvatar.avatar.getJsonPaths(context)) {
                val paths: MutableMap<AvatarActionType, AvatarTypePathData> = hashMapOf()
                paths[AvatarActionType.IDLE] = AvatarTypePathData(this[AvatarActionType.IDLE]!!, true)
                paths[AvatarActionType.CLICK] =
                    AvatarTypePathData(this[AvatarActionType.CLICK]!!, false)
                paths[AvatarActionType.RED] = AvatarTypePathData(this[AvatarActionType.RED]!!, false)
                paths[AvatarActionType.YELLOW] =
                    AvatarTypePathData(this[AvatarActionType.YELLOW]!!, false)
                paths[AvatarActionType.GREEN] =
                    AvatarTypePathData(this[AvatarActionType.GREEN]!!, false)

                return AvatarData(
                    clientAvatar.avatarModelId,
                    clientAvatar.userOwnedId ?: -1,
                    clientAvatar.avatar.code,
                    paths
                )
            }
        }

        private fun getBroccoliDefaultData(): AvatarData {
            // toMap copies the hash map into a new read-only Map.
            return AvatarData(
                1,
                -1,
                Avatar.Broccoli.code,
                hashMapOf(
                    AvatarActionType.IDLE to AvatarTypePathData("json/broccoli/idle/normal", true),
                    AvatarActionType.CLICK to AvatarTypePathData("json/broccoli/click/normal", true),
                    AvatarActionType.RED to AvatarTypePathData("json/broccoli/red", true),
                    AvatarActionType.YELLOW to AvatarTypePathData("json/broccoli/yellow", true),
                    AvatarActionType.GREEN to AvatarTypePathData("json/broccoli/green", true),
                ).toMap()
            )
        }
    }
}
