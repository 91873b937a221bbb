/*
 * Holds the original text, an optional processed form and optional highlighted strings.
 */
package com.talvinor.healthbuy.repository.model

data class Ingredients(val highlighted:List<String>?, val original: String, val processed: String?) {
    override fun toString(): String {
        return "Ingredients(highlighted:${highlighted},original:${original},processed:${processed})"
    }
}
