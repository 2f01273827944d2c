/*
 * Checks QuizViewModel under Robolectric with the stub content server started before each test.
 * One test sets an endpoint and inspects the single parsed quiz. The other saves two totals and
 * reads them back. Both read LiveData through await, which keeps an observer attached and drains
 * the main looper until a value shows.
 */
package app.quiz

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ContentServer

/** Job 2: the quizzes of an endpoint come from the content server; job 3: the progress store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuizDataTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        ContentServer.start()
    }

    /**
     * Polls up to 500 rounds of about 10 ms each, idling the main looper so posted values land. A
     * LiveData that stays null counts as no value and ends in AssertionError.
     */
    private fun <T> LiveData<T>.await(): T {
        // The empty observer makes the LiveData active; an inactive LiveData that starts its load
        // on activation would never get a value.
        observeForever { }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Because repeat is inline, this return leaves await itself with the first non-null
            // value.
            value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun quizzesOfTheEndpointAreLoadedAndSplitIntoGroups() {
        val model = QuizViewModel(app)
        model.setEndPoint("questions6")
        // single() fails unless the endpoint yields exactly one quiz.
        val quiz = model.quizzes.await().single()
        assertEquals(2, quiz.list_of_img.size)
        assertEquals(20, quiz.content.size)
        assertEquals("ORDER", quiz.content[4].type)
        assertEquals("Yo ____ agua.", quiz.content[3].question.single().content.text)
    }

    @Test
    fun savedTotalsAreObservedUnderTheirKeys() {
        val model = QuizViewModel(app)
        // await throws on null, so an unsaved total must read as 0 and not null.
        assertEquals(0, model.totalProgress.await())
        model.saveTotalProgress(50)
        model.saveCorrectProgress(3)
        // The save may land off the main thread, so this waits up to 100 rounds for 50 to appear
        // before asserting.
        repeat(100) { if (model.totalProgress.value != 50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(50, model.totalProgress.value)
        assertEquals(3, model.totalCorrect.await())
    }
}
