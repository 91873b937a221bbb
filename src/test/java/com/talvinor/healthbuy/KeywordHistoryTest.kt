/*
 * Checks, under Robolectric, how the search-keyword history is kept in the app's shared
 * preferences. Adding keywords must keep the newest first and drop repeats. A history left as a
 * string set under the same key must be merged after the new list on the first read and be gone by
 * the next read.
 */
package com.talvinor.healthbuy

import android.content.Context
import com.talvinor.healthbuy.repository.HEALTHBUY_PREFERENCE_FILE_KEY
import com.talvinor.healthbuy.repository.HealthBuyPreferences
import com.talvinor.healthbuy.repository.SEARCH_KEYWORD
import com.talvinor.healthbuy.repository.model.Keyword
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeywordHistoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance for each test, so the singletons are reset and a fresh
     * preferences object is taken before every test.
     */
    private val preferences = resetSingletons().let { HealthBuyPreferences.getInstance(context) }

    @Test
    fun searchHistoryKeepsNewestFirstWithoutRepeats() {
        var history = Keyword.addKeywordToList(mutableListOf(), "apple")
        history = Keyword.addKeywordToList(history.toMutableList(), "milk")
        // Adding "apple" again moves it to the front instead of adding a second entry, so [milk,
        // apple] becomes [apple, milk].
        history = Keyword.addKeywordToList(history.toMutableList(), "apple")
        preferences.setSearchKeyword(Keyword.listToString(history))

        assertEquals(listOf("apple", "milk"), preferences.getSearchKeyword().map { it.word })
    }

    @Test
    fun oldStringSetHistoryIsFoldedInOnce() {
        // commit() writes synchronously, so the old-format set is on disk before the preferences
        // object reads the key.
        context.getSharedPreferences(HEALTHBUY_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(SEARCH_KEYWORD, setOf("tofu")).commit()
        preferences.setSearchKeyword(Keyword.listToString(listOf(Keyword("rice"))))

        assertEquals(listOf("rice", "tofu"), preferences.getSearchKeyword().map { it.word })
        // The second read shows "rice" alone, so the merge of the old set happens only once.
        assertEquals(listOf("rice"), preferences.getSearchKeyword().map { it.word })
    }
}
