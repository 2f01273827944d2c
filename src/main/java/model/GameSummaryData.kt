package model

/**
 * The result of one match game: correct matches, best combo, time used in ms and the best saved
 * before this game. NewBest is a timed-out game ranked by score, Regular a finished one ranked by time.
 */
sealed class GameSummaryData(
    private val correct: Int,
    private val combo: Int,
    private val time: Long,
    private val best: Long,
) {
    class NewBest(correct: Int, combo: Int, time: Long, bestScore: Int) :
        GameSummaryData(correct, combo, time, bestScore.toLong())

    class Regular(correct: Int, combo: Int, time: Long, bestTime: Long) :
        GameSummaryData(correct, combo, time, bestTime)

    fun score() = correct
    fun combo() = combo
    fun time() = time
    fun bestScore() = best.toInt()
    fun bestTime() = best
}
