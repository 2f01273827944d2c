package com.caldario.learnanewlanguage.db

import androidx.room.RoomDatabase
import app.word.dao.LearnedQuery
import app.word.dao.WordQuery

/** The legacy Room database `language.db` (version 2), shipped as the asset `databases/language.db`. */
abstract class LanguageDatabase : RoomDatabase() {
    abstract fun wordDao(): WordQuery

    abstract fun learningDao(): LearnedQuery
}
