package com.talvinor.healthbuy.repository.model

/**
 * Tags of a dialog's buttons.
 */
enum class HBDialogButton {
    /**
     * Center stands apart from Left and Right, which HBDialogButtonClicked mirrors.
     */
    Center,
    Left,
    Right
}
