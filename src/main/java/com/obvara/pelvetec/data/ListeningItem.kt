package com.obvara.pelvetec.data

/** One story of the story list (`GET <endPoint>`); its lines are spoken and used by the exercises. */
data class ListeningItem(
    val id: String,
    val title: String,
    val image: String?,
    val lines: List<String>,
)
