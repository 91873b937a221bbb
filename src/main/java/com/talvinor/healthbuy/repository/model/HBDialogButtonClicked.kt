package com.talvinor.healthbuy.repository.model

/**
 * The button of a two-button dialog that was tapped; its ordinal is the dialog's result code.
 */
enum class HBDialogButtonClicked {
    /**
     * Reordering changes result codes: DoubleLeft is 0 and DoubleRight is 1.
     */
    DoubleLeft,
    DoubleRight
}
