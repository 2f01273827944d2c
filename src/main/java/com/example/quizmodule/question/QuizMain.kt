package com.example.quizmodule.question

import java.io.Serializable

/**
 * One quiz as the content API sends it: list_of_img holds one card image per group, and content is
 * split into that many equal groups.
 */
data class QuizMain(
    val list_of_img: List<String> = emptyList(),
    val content: List<All> = emptyList(),
) : Serializable

/**
 * One quiz question. type is CHOICE (tap one of answers; answer is the right one's index) or ORDER
 * (drag answers, sent in the right order, back into that order). question holds the prompt items.
 */
data class All(
    val type: String = "CHOICE",
    val question: List<Question> = emptyList(),
    val answers: List<Question> = emptyList(),
    val answer: Int = 0,
) : Serializable

/**
 * One prompt or answer item: type TEXT, IMAGE, AUDIO or FILL. pos is its place in the list shown.
 */
data class Question(
    val type: String = "TEXT",
    val content: Content = Content(),
) : Serializable {
    var pos: Int = -1
}

data class Content(
    val text: String? = null,
    val text_map: Map<String, String>? = null,
    val image_url: String? = null,
    val audio_url: String? = null,
) : Serializable
