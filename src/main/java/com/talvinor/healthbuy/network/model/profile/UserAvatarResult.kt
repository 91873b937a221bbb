/*
 * Holds one owned avatar entry and turns it into the client-side ClientAvatar model.
 * toClientAvatarModel resolves the Avatar from the nested code, copies the nested fields and marks
 * the result chosen and owned. The companion's default builds a local placeholder entry from
 * resources rather than from a response.
 */
package com.talvinor.healthbuy.network.model.profile

import android.content.Context

import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.repository.model.AnimationCheckingState
import com.talvinor.healthbuy.repository.model.Avatar
import com.talvinor.healthbuy.repository.model.AvatarState
import com.talvinor.healthbuy.repository.model.ClientAvatar

data class UserAvatarResult(
    val id: Int,
    var avatar: AvatarResult,
    val used: Boolean,
    val animationUrls: List<String>,
) {
    override fun toString(): String {
        return "UserAvatarResult(id:$id,used:$used,avatar:$avatar" +
                "animationUrls:$animationUrls)"
    }

    fun toClientAvatarModel(): ClientAvatar {
        // Resolves the Avatar model from the nested avatar code; its isDefault result then picks
        // Checked or UnChecked for checkingState.
        val avatarModel = Avatar[this.avatar.code]
        return ClientAvatar(
            userOwnedId = this.id,
            avatarModelId = this.avatar.id,
            avatarState = AvatarState.Chosen,
            avatar = avatarModel,
            coinValue = this.avatar.coinValue,
            introduction = this.avatar.introduction,
            name = this.avatar.name,
            animations = this.animationUrls,
            owned = true,
            used = this.used,
            checkingState = if (avatarModel.isDefault()) AnimationCheckingState.Checked else AnimationCheckingState.UnChecked,
        )
    }

    companion object {
        /**
         * Builds a Broccoli placeholder with id -1 and model id 1, marked used, with zero coin
         * value and no animations; the display name comes from string resources, so a Context is
         * required.
         */
        fun default(context: Context): UserAvatarResult {
            return UserAvatarResult(
                id = -1,
                avatar = AvatarResult(
                    id = 1,
                    name = context.getString(R.string.avatar_broccoli_default_showing_name),
                    code = Avatar.Broccoli.code,
                    introduction = "",
                    coinValue = 0,
                ),
                used = true,
                animationUrls = listOf(),
            )
        }
    }
}
