package com.talvinor.healthbuy.repository.model

/**
 * Where a URL event opens its link; typeKey is the server's event type.
 */
enum class UrlEventType(val typeKey: String) {
    /**
     * Renaming an entry keeps its typeKey, the string the server sends.
     */
    NONE(""),
    BROWSER("browser"),
    INAPP("inapp")
}
