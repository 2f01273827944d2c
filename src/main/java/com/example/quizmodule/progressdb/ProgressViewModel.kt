package com.example.quizmodule.progressdb

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson

/**
 * The quiz groups' progress, one stored row per group played or listed: completed groups are those
 * at 100 percent.
 */
class ProgressViewModel(app: Application) : AndroidViewModel(app) {
    private val prefs = app.getSharedPreferences("quiz_group_progress", Context.MODE_PRIVATE)
    private val gson = Gson()

    private val completed = MutableLiveData(rows().filter { it.progress >= 100f })
    val completedCategories: LiveData<List<QuizProgressItem>> = completed

    /** The row of the group given to loadProgress; null if it has none. */
    val progress = MutableLiveData<QuizProgressItem?>()

    fun loadProgress(index: Int) {
        progress.value = row(index)
    }

    /**
     * The quiz home's rows, one per group card image, with their saved progress. Card and title
     * are stored so that the completed list can show them.
     */
    fun groups(images: List<String>, title: (Int) -> String): List<QuizProgressItem> =
        images.mapIndexed { i, icon ->
            QuizProgressItem(icon, title(i), row(i)?.progress ?: 0f, i).also { save(it) }
        }

    /** Adds one correct answer's share to the group, up to 100 percent. */
    fun addProgress(index: Int, ratio: Float) {
        val old = row(index) ?: QuizProgressItem(index = index)
        save(old.copy(progress = (old.progress + ratio).coerceAtMost(100f)))
        completed.value = rows().filter { it.progress >= 100f }
        loadProgress(index)
    }

    private fun save(item: QuizProgressItem) {
        prefs.edit().putString("group_${item.index}", gson.toJson(item)).apply()
    }

    private fun row(index: Int): QuizProgressItem? =
        prefs.getString("group_$index", null)?.let { gson.fromJson(it, QuizProgressItem::class.java) }

    private fun rows(): List<QuizProgressItem> = prefs.all.keys.filter { it.startsWith("group_") }
        .mapNotNull { row(it.removePrefix("group_").toInt()) }.sortedBy { it.index }
}
