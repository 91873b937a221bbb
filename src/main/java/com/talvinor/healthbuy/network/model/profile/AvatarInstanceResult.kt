/*
 * Holds one avatar entry from the server, with its price and ownership and usage flags, and turns
 * it into the app's ClientAvatar model. toString prints each field on its own line, and
 * toClientAvatarModel looks up the avatar by code and fills the rest from these fields.
 */
package com.talvinor.healthbuy.network.model.profile

import com.talvinor.healthbuy.repository.model.AnimationCheckingState
import com.talvinor.healthbuy.repository.model.Avatar
import com.talvinor.healthbuy.repository.model.AvatarState
import com.talvinor.healthbuy.repository.model.ClientAvatar

data class AvatarInstanceResult(
  val avatarId: Int,
  val avatarInstanceId: Int?,
  val name: String,
  val code: String,
  val introduction: String,
  val coinValue: Int,
  val used: Boolean,
  val owned: Boolean,
  val animationUrls:List<String>?
) {
  override fun toString(): String {
    // trimMargin strips each line up to and including its leading bar.
    return """AvatarInstanceResult(
    |    val avatarId: Int=$avatarId,
    |    val avatarInstanceId: Int?=$avatarInstanceId,
    |    val name: String=$name,
    |    val code:String=$code,
    |    val introduction: String=$introduction,
    |    val coinValue: Int=$coinValue,
    |    val used: Boolean=$used,
    |    val owned: Boolean=$owned,
    |    val animationUrls: List<String>?=$animationUrls
    |)""".trimMargin()
  }

  /**
   * Null animationUrls become an empty list, and the state starts as Unknown; only default avatars
   * start as Checked.
   */
  fun toClientAvatarModel() = Avatar.get(code).let { avatar ->
    ClientAvatar(
      avatarInstanceId,
      avatarId,
      AvatarState.Unknown,
      avatar,
      coinValue,
      introduction,
      name,
      animationUrls ?: emptyList(),
      owned,
      used,
      if (avatar.isDefault()) AnimationCheckingState.Checked
        else AnimationCheckingState.UnChecked
    )
  }
}
