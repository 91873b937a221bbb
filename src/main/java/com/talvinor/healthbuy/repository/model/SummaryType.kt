package com.talvinor.healthbuy.repository.model

/**
 * How a summary text is to be read.
 */
enum class SummaryType {
    /**
     * TEXT is read as plain text, HTML as markup.
     */
    TEXT,
    HTML
}
