/*
 * Describes an avatar by id, name, code, introduction and coin value.
 */
package com.talvinor.healthbuy.network.model.profile

data class AvatarResult(
  val id: Int,
  val name: String,
  val code: String,
  val introduction: String,
  val coinValue: Int
) {
  override fun toString(): String {
    // Labels the output Avatar rather than AvatarResult.
    return "Avatar(id:${id},name:${name},code:${code},introduction:${introduction},coinValue:${coinValue})"
  }
}
