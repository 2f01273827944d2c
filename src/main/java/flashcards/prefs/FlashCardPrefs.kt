/*
 * Stores flash-card progress in a private SharedPreferences file: a first-session flag, the best
 * score and the best time. Each function moves to Dispatchers.IO and reads or writes a single key.
 * The save functions overwrite the stored value without comparing it to the old one.
 */
package flashcards.prefs

import android.content.Context

import androidx.core.content.edit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val PREFS_NAME = "FLASH_CARDS_MODULE_SHARED"

private const val KEY_FIRST_SESSION_INDICATOR = "KEY_FLASH_CARDS_MODULE_FIRST_SESSION"
private const val KEY_BEST_SCORE = "KEY_FLASH_CARDS_MODULE_BEST_SCORE"
private const val KEY_BEST_TIME = "KEY_FLASH_CARDS_MODULE_BEST_TIME"
// One hour in milliseconds
private const val DEFAULT_BEST_TIME = 3600000L

private suspend fun getShared(context: Context) = withContext(Dispatchers.IO) {
  context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}

suspend fun isFirstSession(context: Context) = withContext(Dispatchers.IO) {
  getShared(context).getBoolean(KEY_FIRST_SESSION_INDICATOR, true)
}

/**
 * On the first call the key is missing, so true is stored and returned. On every later call the
 * key exists, so false is stored and returned.
 */
suspend fun updateFirstSession(context: Context) = withContext(Dispatchers.IO) {
  val prefs = getShared(context)
  val isNotFirst = prefs.contains(KEY_FIRST_SESSION_INDICATOR)
  prefs.edit {
    putBoolean(KEY_FIRST_SESSION_INDICATOR, !isNotFirst)
  }
  isFirstSession(context)
}

suspend fun saveBestScore(context: Context, score: Int) = withContext(Dispatchers.IO) {
  getShared(context).edit {
    putInt(KEY_BEST_SCORE, score)
  }
}

suspend fun saveBestTime(context: Context, time: Long) = withContext(Dispatchers.IO) {
  getShared(context).edit {
    putLong(KEY_BEST_TIME, time)
  }
}

suspend fun getBestScore(context: Context) = withContext(Dispatchers.IO) {
  // Returns 0 if no score has been saved.
  getShared(context).getInt(KEY_BEST_SCORE, 0)
}

suspend fun getBestTime(context: Context) = withContext(Dispatchers.IO) {
  // Returns one hour if no time has been saved, so any real finishing time compares as better.
  getShared(context).getLong(KEY_BEST_TIME, DEFAULT_BEST_TIME)
}
