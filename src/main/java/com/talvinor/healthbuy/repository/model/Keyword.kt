package com.talvinor.healthbuy.repository.model

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

/**
 * One entry of a keyword history. A history is stored as one JSON string; older versions kept a
 * string set, which oldStringDataToNew folds into the list.
 */
data class Keyword(val word: String) {
    companion object {
        fun listToString(keywords: List<Keyword>): String = Gson().toJson(keywords)

        /**
         * The newest keyword comes first and appears only once.
         */
        fun addKeywordToList(keywords: MutableList<Keyword>, word: String): List<Keyword> {
            // Every earlier copy is removed, so adding "milk" again moves it to the front.
            keywords.removeAll { it.word == word }
            keywords.add(0, Keyword(word))
            return keywords
        }

        fun String.toKeywords(): List<Keyword> = try {
            // Null or malformed JSON yields an empty list, and entries with empty words are
            // dropped.
            Gson().fromJson<List<Keyword>>(this, object : TypeToken<List<Keyword>>() {}.type)
                ?.filter { it.word.isNotEmpty() } ?: listOf()
        } catch (e: JsonSyntaxException) {
            listOf()
        }

        /**
         * Old words go after the new list, skipping empty ones and ones already present.
         */
        fun Set<String>.oldStringDataToNew(keywords: List<Keyword>): List<Keyword> =
            keywords + filter { old -> old.isNotEmpty() && keywords.none { it.word == old } }.map { Keyword(it) }
    }
}
