package com.talvinor.healthbuy.ui.fragment.food

/**
 * The parts of a report picture row that answer a tap.
 */
enum class FoodReportButton {
    /**
     * One handler tells the three tappable parts of a picture row apart.
     */
    AddIcon,
    Picture,
    CloseBtn
}
