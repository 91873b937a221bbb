package com.talvinor.healthbuy.repository.model

/**
 * Whether a progress colour goes to the bar itself or to its tint.
 */
enum class ProgressColorType {
    /**
     * DietaryReferenceIntakes keys its map of bar colours by these entries.
     */
    Bar,
    Tint
}
