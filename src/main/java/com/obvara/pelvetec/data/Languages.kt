package com.obvara.pelvetec.data

/** An element of `GET v1/languages/`: the languages that have stories and where each list lives. */
data class Languages(val languages: List<Language>) {
    data class Language(val code: String, val endPoint: String)
}
