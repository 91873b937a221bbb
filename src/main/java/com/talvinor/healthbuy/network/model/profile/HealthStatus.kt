/*
 * Describes a health status by id and name, with an optional description.
 */
package com.talvinor.healthbuy.network.model.profile

data class HealthStatus(
  val id: Int,
  val name: String,
  val description: String?
) {
  override fun toString(): String {
    // Prints null when description is absent.
    return "HealthStatus(id:${id},name:${name},description:${description})"
  }
}
