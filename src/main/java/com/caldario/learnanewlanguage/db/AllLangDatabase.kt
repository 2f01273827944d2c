package com.caldario.learnanewlanguage.db

import androidx.room.RoomDatabase
import app.word.dao.AllWordDao

/** Room database `all_lang.db`: table `all_words`, one row per keyword and language. */
abstract class AllLangDatabase : RoomDatabase() {
    abstract fun allWordDao(): AllWordDao

    /** The learned keywords are rows of the same table. */
    fun learnedKeywordDao(): AllWordDao = allWordDao()

    val allWordDao: AllWordDao get() = allWordDao()
}
