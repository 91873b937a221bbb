/*
 * Records an analytics entry: a verb, data text, creation time and a settable status code.
 */
package com.talvinor.healthbuy.network.model.profile

data class AnalyticsUnlock(
  val verb: String,
  val dataString: String,
  val dateCreated: String,
  var statusCode: Int?
) {
  /**
   * Omits statusCode, though the generated equals still compares it.
   */
  override fun toString(): String {
    return "AnalyticsUnlock(verb:${verb},dataString:${dataString},dateCreated:${dateCreated})"
  }
}
