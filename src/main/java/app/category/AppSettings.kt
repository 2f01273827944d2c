/*
 * Builds the two category lists once per instance from their name strings and looks up categories
 * by id across both. Ids come from list position, so the order of names in each list fixes their
 * ids.
 */
package app.category

import app.res.DrawableIds
import app.res.StringResources

/**
 * The word categories of the app: categories 1-43 hold common words, 10001-10032 phrasal words (their
 * word lists come from the content server). Each shows its name string and its kind's icon.
 */
class AppSettings {
    /**
     * Ids run from 1: the first name becomes category 1 and word_category_item_43 becomes 43. All
     * of them share the common-words icon and the WORD type.
     */
    private val words = listOf(
        StringResources.word_category_item_1, StringResources.word_category_item_2,
        StringResources.word_category_item_3, StringResources.word_category_item_4,
        StringResources.word_category_item_5, StringResources.word_category_item_6,
        StringResources.word_category_item_7, StringResources.word_category_item_8,
        StringResources.word_category_item_9, StringResources.word_category_item_10,
        StringResources.word_category_item_11, StringResources.word_category_item_12,
        StringResources.word_category_item_13, StringResources.word_category_item_14,
        StringResources.word_category_item_15, StringResources.word_category_item_16,
        StringResources.word_category_item_17, StringResources.word_category_item_18,
        StringResources.word_category_item_19, StringResources.word_category_item_20,
        StringResources.word_category_item_21, StringResources.word_category_item_22,
        StringResources.word_category_item_23, StringResources.word_category_item_24,
        StringResources.word_category_item_25, StringResources.word_category_item_26,
        StringResources.word_category_item_27, StringResources.word_category_item_28,
        StringResources.word_category_item_29, StringResources.word_category_item_30,
        StringResources.word_category_item_31, StringResources.word_category_item_32,
        StringResources.word_category_item_33, StringResources.word_category_item_34,
        StringResources.word_category_item_35, StringResources.word_category_item_36,
        StringResources.word_category_item_37, StringResources.word_category_item_38,
        StringResources.word_category_item_39, StringResources.word_category_item_40,
        StringResources.word_category_item_41, StringResources.word_category_item_42,
        StringResources.word_category_item_43
    ).mapIndexed { index, name -> WordCategory(index + 1, WordCategory.WordType.WORD, DrawableIds.ic_common_words, name) }

    /**
     * Ids start at 10001, so the tenth name, word_category_item_10010, gets id 10001 + 9 = 10010.
     * All of them share the phrasal icon and the PHRASAL type.
     */
    private val phrasalWords = listOf(
        StringResources.word_category_item_10001, StringResources.word_category_item_10002,
        StringResources.word_category_item_10003, StringResources.word_category_item_10004,
        StringResources.word_category_item_10005, StringResources.word_category_item_10006,
        StringResources.word_category_item_10007, StringResources.word_category_item_10008,
        StringResources.word_category_item_10009, StringResources.word_category_item_10010,
        StringResources.word_category_item_10011, StringResources.word_category_item_10012,
        StringResources.word_category_item_10013, StringResources.word_category_item_10014,
        StringResources.word_category_item_10015, StringResources.word_category_item_10016,
        StringResources.word_category_item_10017, StringResources.word_category_item_10018,
        StringResources.word_category_item_10019, StringResources.word_category_item_10020,
        StringResources.word_category_item_10021, StringResources.word_category_item_10022,
        StringResources.word_category_item_10023, StringResources.word_category_item_10024,
        StringResources.word_category_item_10025, StringResources.word_category_item_10026,
        StringResources.word_category_item_10027, StringResources.word_category_item_10028,
        StringResources.word_category_item_10029, StringResources.word_category_item_10030,
        StringResources.word_category_item_10031, StringResources.word_category_item_10032
    ).mapIndexed { index, name ->
        WordCategory(10001 + index, WordCategory.WordType.PHRASAL, DrawableIds.ic_pahrasal_words, name)
    }

    /**
     * Returns the same list on each call, built once when the instance was made.
     */
    fun getWords(): List<WordCategory> = words

    fun getPhrasalWords(): List<WordCategory> = phrasalWords

    /**
     * Joins both lists on each call and scans them in order, common words first. The ranges 1-43
     * and 10001-10032 do not overlap, so at most one category matches. An id outside both, such as
     * 0, 44 or 10033, gives null.
     */
    fun getCategoryById(id: Int): WordCategory? = (words + phrasalWords).firstOrNull { it.id == id }
}

/** The same categories under the name the screens give them. */
typealias CategoryHelper = AppSettings
