package com.talvinor.healthbuy.ui.fragment.profile.bodyinfo

/**
 * What the body-info number picker is choosing.
 */
enum class BodyInfoNumberPickerType {
    Height,
    Weight,
    Exercise
}
