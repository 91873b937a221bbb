/*
 * Groups stateless text helpers: validation of email addresses, Taiwanese mobile numbers and digit
 * strings, masking of a winner's name with asterisks, and keyword highlighting in an ingredients
 * text. Highlighting runs in two stages. First, highlightKeywordsHtml wraps each whole-word
 * occurrence of each keyword in <b> and </b> markers. Then stringToSpanString splits on those
 * markers and colors each piece, marked pieces in one color and the rest in another. Name masking
 * picks positions by script and word count and leaves the replacement to nameToStar.
 */
package com.talvinor.healthbuy.repository.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Patterns

import androidx.core.content.ContextCompat

import com.talvinor.healthbuy.R

class StringCheck {
    companion object {
        /**
         * Single-character strings that, besides whitespace and the string edges, count as word
         * boundaries when highlightKeywordsHtml checks a match.
         */
        private val DELIMITER_CHARACTERS: List<String> = listOf(
            "\u2012", "\u2013", "\u2014", "\u2015", "\u2053", "-", "\u2500", "\uFF0D", "\u2E3A",
            "\u0022", "\u0040", "\u0023", "\u0025", "\u0026", "\u002A", "\u0027", "\u0060", "\u003C",
            "\u003E", "\u007E", "\u005C", "\u002F", "\u007C", "\u0024", "\u005E", "\u8207", "和",
            "\u002E", "\u003F", "\u0021", "\u002C", "\u003A", "\u003B", "\u0029", "\u0028", "\u005B",
            "\u005D", "\u007D", "\u007D", "\uFF0C", "\uFF01", "\uFF1F", "\uFF1B", "\uFF1A", "\uFF08",
            "\uFF09", "\uFF3B", "\uFF3D", "\u3010", "\u3011", "\u3001", "\u3002", "\u300C", "\u300D",
            "\u300E", "\u300F", "\uFE41", "\uFE42", "\u00B7", "\u2027", "\u3008", "\u3009", "\u300A",
            "\u300B", "\uFE4F", "\u22EF", "\u2026", "\uFF5E"
        )

        /** 檢查是否為有效的 email 地址
         * @param [email] 要檢查的字串
         * @return 是否為有效的 email 地址
         */
        fun isEmailValid(email: String): Boolean {
            // An empty string is rejected up front; otherwise the whole string must match
            // Patterns.EMAIL_ADDRESS, not just contain an address.
            return (!TextUtils.isEmpty(email)) && Patterns.EMAIL_ADDRESS.matcher(email)
                .matches()
        }

        /** 檢查是否為有效的手機號碼
         * @param [phone] 要檢查的字串
         * @return 是否為有效的手機號碼
         */
        fun isCellPhoneNumber(phone: String): Boolean {
            // Only hyphens are removed, so 0912-345-678 becomes 0912345678, while spaces stay and
            // make the length test fail.
            val phoneNumber = phone.replace("-", "")
            return when {
                phoneNumber.startsWith("09") -> {
                    // Exactly eight characters must follow 09, making ten in all: 0912345678
                    // leaves 12345678 and passes if Patterns.PHONE also matches.
                    val temp = phoneNumber.substring(2, phoneNumber.length)
                    Patterns.PHONE.matcher(phoneNumber).matches() && (temp.length == 8)
                }
                phoneNumber.startsWith("+8869") -> {
                    // After +8869 eight characters must follow, thirteen in all, as in
                    // +886912345678; any other prefix gives false.
                    val temp = phoneNumber.substring(5, phoneNumber.length)
                    return (Patterns.PHONE.matcher(phoneNumber).matches()
                            && (temp.length == 8))
                }
                else -> false
            }
        }

        /** 檢查是否為數字
         * @param [string] 要檢查的字串
         * @return 是否為數字
         */
        fun isNumber(string: String): Boolean {
            // Requires one or more digits and nothing else, so an empty string, a sign or a
            // decimal point gives false; without flags the \d class matches only ASCII 0 to 9.
            return """\d+""".toRegex().matches(string)
        }

        /**
         * Change the name to a star. ex: Mary -> Mar*
         * @param [start] Start index
         * @param [end] End index
         * @param [str] The name to change
         * @return [String]
         */
        private fun nameToStar(start: Int, end: Int, str: String): String {
            // Worked case for the restore step: (1, 2, "ABC") builds "A*", which is shorter than
            // the input, so "C" is appended to give "A*C". Callers keep start within the string
            // and end at most its length.
            var result = str.substring(0, start)
            for (i in start until end) {
                result += "*"
            }
            //To see if the generated strings have different lengths
            //If different, it indicates that the number of characters to be replaced is less than the original length
            //Need to add the remaining characters back to the generated string
            if (result.length != str.length) {
                val exceededString = str.substring(result.length, str.length)
                result += exceededString
            }
            return result
        }

        /**
         * Change the winner's name into a star. ex: Mary -> Mar*
         * @param [winner] The winner's name
         * @return [String]
         */
        fun winnerNameToStars(winner: String): String {
            // One Han code point anywhere makes the whole name follow the Chinese rules, Latin
            // letters included.
            val isChinese = isChinese(winner)
            if (isChinese) {
                //If the length of the Chinese name is two, keep the last character
                return if (winner.length == 2) {
                    // (0, 1) stars the first character and nameToStar restores the second, so XY
                    // becomes *Y.
                    nameToStar(
                        0,
                        winner.lastIndex,
                        winner
                    )
                    //If the Chinese name has only one character, keep the first character
                    //If the Chinese name has more than two characters, keep the first and last characters
                } else {
                    // Three characters become X*Z and four become X**Z, while a single character
                    // comes back unchanged because the loop from 1 until 0 adds nothing.
                    nameToStar(
                        1,
                        winner.lastIndex,
                        winner
                    )
                }

            } else {
                // Leading whitespace is dropped and any run of whitespace separates names, so the
                // output rejoins them with single spaces.
                val nameList = winner.trimStart().split("\\s+".toRegex())
                //There is only one name
                return if (nameList.size == 1) {
                    when {
                        //If length is 3 or less, hide the last character
                        //Else keep the first three characters
                        winner.length <= 3 -> {
                            // Amy becomes Am*; the length tested is that of the untrimmed input.
                            nameToStar(
                                winner.lastIndex,
                                winner.length,
                                winner
                            )
                        }
                        else -> {
                            // Mary becomes Mar* and Jonathan becomes Jon*****.
                            nameToStar(
                                3,
                                winner.length,
                                winner
                            )
                        }
                    }
                    //There are more than one names
                } else {
                    // Each later name becomes one asterisk per character after a single space: Amy
                    // Lee gives Am* *** and Mary Ann gives Mar* ***.
                    when (nameList[0].length) {
                        //If the length of the first name is between 1 to 3, hide its last character
                        //Others leave the first three characters; the other names are fully hidden
                        1, 2, 3 -> {
                            var fullName = ""
                            for (i in nameList.indices) {
                                fullName += when (i) {
                                    0 ->
                                        nameToStar(
                                            nameList[0].length - 1,
                                            nameList[0].length,
                                            nameList[0]
                                        )
                                    else ->
                                        " " +
                                                nameToStar(
                                                    0,
                                                    nameList[i].length,
                                                    nameList[i]
                                                )
                                }

                            }
                            return fullName
                        }
                        else -> {
                            var fullName = ""
                            for (i in nameList.indices) {
                                fullName += when (i) {
                                    0 ->
                                        nameToStar(
                                            3,
                                            nameList[0].length,
                                            nameList[0]
                                        )
                                    else ->
                                        " " +
                                                nameToStar(
                                                    0,
                                                    nameList[i].length,
                                                    nameList[i]
                                                )
                                }

                            }
                            return fullName
                        }
                    }
                }
            }
        }


        /**
         * Works on code points rather than chars, so Han characters stored as surrogate pairs are
         * recognized too.
         */
        private fun isChinese(winner: String): Boolean {
            //檢查是否為中文所使用的字元
            return winner.codePoints()
                .anyMatch { cp ->
                    Character.UnicodeScript.of(cp)
                        .equals(
                            Character.UnicodeScript.HAN
                        )
                }
        }

        /**
         * A null character stands for a position before the start or past the end, so a keyword at
         * either edge still counts as a whole word.
         */
        private fun isDelimiterChar(character: Char?) =
            character == null || character.isWhitespace() || DELIMITER_CHARACTERS.contains(
                character.toString()
            )


        /**
         * Each later keyword is searched in text that already holds the markers of earlier ones.
         * stringToSpanString counts marker depth, so a piece inside overlapping markers stays
         * highlighted.
         */
        fun highlightKeywords(
            context: Context,
            ingredientsString: String,
            keywords: List<String>
        ): SpannableStringBuilder {
            var tempIngredientsString = ingredientsString
            for (regulatedIngredientListItem in keywords) {
                tempIngredientsString =
                    highlightKeywordsHtml(
                        tempIngredientsString,
                        regulatedIngredientListItem,
                        0
                    )
            }

            return stringToSpanString(
                context,
                tempIngredientsString
            )
        }

        private fun stringToSpanString(
            context: Context,
            tempIngredientsString: String
        ): SpannableStringBuilder {
            val spannableStringBuilder = SpannableStringBuilder()
            // Splitting on the opening marker and then on the closing one yields the text pieces
            // in order with the markers removed. For x<b>y<b>z</b>w</b> the pieces x, y, z, w and
            // an empty tail get depths 0, 1, 2, 1, 0, so y, z and w are highlighted.
            val ingredientsStringList = tempIngredientsString.split("<b>")
            val boldIngredientsList =
                ArrayList<Pair<String, Boolean>>()
            var depth = 0
            for ((index, string) in ingredientsStringList.withIndex()) {
                // Each opening tag raises the nesting depth and each closing tag lowers it.
                if (index > 0) depth++
                val ingredientsList =
                    string.split("</b>")
                for ((partIndex, part) in ingredientsList.withIndex()) {
                    if (partIndex > 0) depth--
                    boldIngredientsList.add(
                        Pair(
                            part,
                            depth > 0
                        )
                    )
                }

            }
            // Every piece, marked or not, gets its own foreground color span over its full length,
            // so no appended text is left uncolored.
            for (ingredientsPair in boldIngredientsList) {
                when(ingredientsPair.second){
                    true -> {
                        val mForegroundColorSpan =
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.red_E3614B
                                )
                            )
                        val spannableString =
                            SpannableString(ingredientsPair.first)
                        spannableString.setSpan(
                            mForegroundColorSpan,
                            0,
                            ingredientsPair.first.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableStringBuilder.append(spannableString)
                    }
                    false -> {
                        val mForegroundColorSpan =
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.black_494b4c
                                )
                            )
                        val spannableString =
                            SpannableString(ingredientsPair.first)
                        spannableString.setSpan(
                            mForegroundColorSpan,
                            0,
                            ingredientsPair.first.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableStringBuilder.append(spannableString)
                    }
                }
            }

            return spannableStringBuilder
        }

        private fun highlightKeywordsHtml(
            ingredientsString: String,
            regulatedIngredientListItem: String,
            fromIndex: Int
        ): String {
            var tempIngredientsString = ingredientsString
            // Searches from fromIndex and requires a boundary on both sides, so milk is wrapped in
            // "whole milk powder" but not in "buttermilk" or "milkfat".
            val start = tempIngredientsString.indexOf(regulatedIngredientListItem, fromIndex)
            if (start >= 0) {
                val previousChar =
                    if ((start - 1) >= 0) tempIngredientsString[start - 1] else null
                val end =
                    start + regulatedIngredientListItem.length

                val nextChar =
                    if (end < tempIngredientsString.length) tempIngredientsString[end] else null
                if (isDelimiterChar(previousChar) && isDelimiterChar(
                        nextChar
                    )
                ) {
                    val beforeString =
                        tempIngredientsString.substring(0, start)
                    val nextString = tempIngredientsString.substring(end)
                    val firstBoldString =
                        highlightKeywordHtml(
                            regulatedIngredientListItem
                        )
                    val sensitiveWordsAddBoldIngredientsString =
                        "$beforeString$firstBoldString$nextString"
                    tempIngredientsString =
                        sensitiveWordsAddBoldIngredientsString
                    // Resumes just past the inserted closing marker: in "whole milk powder" the
                    // match ends at 10, and 10 plus the 7 added marker characters is 17, the space
                    // after </b>.
                    return highlightKeywordsHtml(
                        tempIngredientsString,
                        regulatedIngredientListItem,
                        end + (firstBoldString.length - regulatedIngredientListItem.length)
                    )
                }
                // An occurrence inside a longer word is skipped by resuming at its end, so
                // overlapping occurrences are not tried. Recursion goes one level deeper per
                // occurrence found and stops once indexOf returns -1.
                return highlightKeywordsHtml(
                    tempIngredientsString,
                    regulatedIngredientListItem,
                    end
                )

            }
            return tempIngredientsString
        }

        private fun highlightKeywordHtml(keyword: String) = "<b>" + keyword + "</b>"
    }
}
