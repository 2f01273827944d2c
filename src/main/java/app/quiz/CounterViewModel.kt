/*
 * Holds the running counters of a quiz round as LiveData the UI can observe. Each change stores a
 * new value computed from the current one. The init block and reset() apply the same starting
 * values, so a round begins with 3 lives, 2 remaining and the other counters at 0.
 */
package app.quiz

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class CounterViewModel(app: Application) : AndroidViewModel(app) {
    val correct = MutableLiveData<Int>()
    val bonus = MutableLiveData<Int>()
    val hints = MutableLiveData<Int>()
    val streak = MutableLiveData<Int>()
    val lives = MutableLiveData<Int>()
    val remaining = MutableLiveData<Int>()
    private val pending = MutableLiveData<Int>()
    val timer = MutableLiveData<Int>()

    init {
        correct.value = 0
        bonus.value = 0
        hints.value = 0
        streak.value = 0
        lives.value = 3
        remaining.value = 2
        timer.value = 0
    }

    /**
     * Like every setter here it writes value directly, so it must run on the main thread; the ?.
     * leaves a null counter null.
     */
    fun incrementCorrect() {
        correct.value = correct.value?.plus(1)
    }

    fun incrementBonus() {
        // Bonus grows in steps of 100, so two calls take it from 0 to 100 to 200.
        bonus.value = bonus.value?.plus(100)
    }

    fun incrementHints() {
        hints.value = hints.value?.plus(1)
    }


    fun setPending(p: Int) {
        pending.value = p
    }

    fun incrementStreak() {
        streak.value = streak.value?.plus(1)
    }

    fun incrementTimer() {
        timer.value = timer.value?.plus(1)
    }

    fun resetTimer() {
        timer.value = 0
    }

    fun decrementRemaining() {
        remaining.value = remaining.value?.minus(1)
    }

    fun decrementLives() {
        lives.value = lives.value?.minus(1)
    }

    fun decrementTimer() {
        timer.value = timer.value?.minus(1)
    }

    /**
     * pending is not touched here and keeps its last value.
     */
    fun reset() {
        correct.value = 0
        bonus.value = 0
        hints.value = 0
        streak.value = 0
        lives.value = 3
        remaining.value = 2
        timer.value = 0
    }
}
