package com.talvinor.healthbuy.repository.model

/**
 * How many buttons a message dialog shows.
 */
enum class HBDialogButtonType {
    /**
     * None means the dialog shows no button at all.
     */
    None,
    Single,
    Double
}
