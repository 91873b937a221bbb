package com.talvinor.healthbuy.utils

/**
 * How a link's "detail" value is handed to its page as "detail_id".
 */
enum class DeepLinkDetailType {
    NONE,
    INT,
    STRING
}
