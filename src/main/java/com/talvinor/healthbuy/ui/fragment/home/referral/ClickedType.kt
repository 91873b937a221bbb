package com.talvinor.healthbuy.ui.fragment.home.referral

/**
 * The referral page's rewarded actions; serverVerb is the verb recorded on the server. The
 * ordinal is used as a dialog request code, None meaning no dialog.
 */
enum class ClickedType(val serverVerb: String) {
    None(""),
    Referral("referral"),
    LikeFB("likeFB"),
    SubscribeYT("subscribeYT"),
    FollowIG("followIG");

    companion object {
        /**
         * Matches the enum name, not serverVerb, and is case-sensitive: "LikeFB" is found,
         * "likeFB" gives null.
         */
        fun getTypeByName(name: String): ClickedType? = entries.firstOrNull { it.name == name }
    }
}
