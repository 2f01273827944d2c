package com.example.quizmodule.progressdb

/**
 * A quiz group's row: its card image, title, progress in percent and group index.
 */
data class QuizProgressItem(
    val icon: String = "",
    val title: String = "",
    val progress: Float = 0f,
    val index: Int = 0,
)
