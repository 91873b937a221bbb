package com.talvinor.healthbuy.repository

/**
 * Keys of the analytics rules that remember where a flow was started.
 */
enum class FirebaseRule {
    /**
     * The repository keeps at most one value per rule, in an EnumMap keyed by these constants.
     */
    ClickedHomePageHealthDataConnectivityCard
}
