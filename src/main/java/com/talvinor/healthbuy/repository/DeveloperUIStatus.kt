package com.talvinor.healthbuy.repository

/**
 * Whether a developer sees the debug UI; stored by its name in the preferences.
 */
enum class DeveloperUIStatus {
    /**
     * Values are stored by name, so renaming a constant no longer matches earlier stored text.
     */
    NONE,
    SHOW,
    HIDE
}
