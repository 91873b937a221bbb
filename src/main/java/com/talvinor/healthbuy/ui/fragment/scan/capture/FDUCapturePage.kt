package com.talvinor.healthbuy.ui.fragment.scan.capture

/**
 * The photos of an unknown product's upload, one page each.
 */
enum class FDUCapturePage {
    Nutrition,
    Ingredients,
    Brand
}
