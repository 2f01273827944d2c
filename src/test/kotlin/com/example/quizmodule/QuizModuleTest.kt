/*
 * Opens QuizMainActivity through its start method from a bare launcher activity and plays the quiz
 * groups that ContentServer serves. until polls a condition up to 300 times, stepping the main
 * looper by 20 ms and sleeping 10 ms between tries, and fails with "timed out". open waits for the
 * expected number of group cards, openGroup waits for the pager's first page, and answer answers
 * one page and moves on through the result dialog. The getters read the live nav host, its primary
 * fragment, the pager pages and the activity-scoped CounterViewModel, so they always reflect what
 * is shown now. The tests cover jokers, counters, the streak pop-up, retry and the congratulations
 * dialog of a perfect group.
 */
package com.example.quizmodule

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.quiz.CounterViewModel
import com.caldario.learnanewlanguage.App
import com.caldario.learnanewlanguage.AppDriver
import com.caldario.learnanewlanguage.R
import com.caldario.learnanewlanguage.ui.home.HomeSupport
import com.helper.ads.library.core.utils.ConfigKeys
import dialogs.ExitDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import quiz.resources.Ids
import screens.QuizFragment
import stubs.ContentServer
import java.time.Duration

/** The quiz module from QuizMainActivity.start, on the quiz data that the content server stand-in serves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h800dp")
class QuizModuleTest {
    /**
     * Set by open, which start calls with "questions6" and two groups. The perfect-group test
     * calls open again on another endpoint, replacing this activity.
     */
    private lateinit var act: QuizMainActivity

    @Before
    fun start() {
        ContentServer.start()
        // The view model factory keeps the first test's application in a static field.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // The device is online and plays every sound it is given.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The active network gets the internet capability, so any ConnectivityManager check sees
        // the device as online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Every data source gets a default MediaInfo, so any sound the quiz asks for can be
        // prepared.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        open("questions6", groups = 2)
    }

    private fun open(endPoint: String, groups: Int) {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start sends its intent from the launcher. The next line builds QuizMainActivity from
        // that very intent, so its extras are exactly what start put on it.
        QuizMainActivity.start(launcher, ConfigKeys("b", "n", "i"), "64be4e2f48212400019912b3", endPoint)
        act = Robolectric.buildActivity(QuizMainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // The home list fills asynchronously, so reaching the expected card count is the sign that
        // the groups have loaded.
        until { list(act.window.decorView, Ids.home_recycler).childCount == groups }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun until(cond: () -> Boolean) {
        // Each of the 300 tries advances the looper by 20 ms and sleeps 10 ms. That gives a
        // condition up to 6 s of looper time and at least 3 s of real time to come true, and the
        // real sleeps let background work such as content loading finish.
        repeat(300) { idle(); if (cond()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    private fun list(root: View, id: Int) = root.findViewById<RecyclerView>(id)
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()
    private fun click(root: View, id: Int) { root.findViewById<View>(id).performClick(); idle() }
    /**
     * The double bang throws if position i has no bound holder, for example when that row is off
     * screen.
     */
    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

    private val nav get() = (act.supportFragmentManager.findFragmentById(Ids.nav_host_fragment_content_quiz_main) as NavHostFragment)
    private val screen: Fragment get() = nav.childFragmentManager.primaryNavigationFragment!!
    private val counter get() = ViewModelProvider(act)[CounterViewModel::class.java]
    /**
     * Pager pages are found by the tag "f" followed by the page index, which ViewPager2's
     * FragmentStateAdapter uses when item ids equal positions.
     */
    private fun page(n: Int) = screen.childFragmentManager.findFragmentByTag("f$n") as QuizFragment
    private fun dialog(tag: String) = act.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun openGroup(i: Int) {
        row(list(screen.requireView(), Ids.home_recycler), i).performClick()
        // Waits for both the pager and a created first page; runCatching turns a failed lookup or
        // cast into null.
        until { screen.view?.findViewById<View>(Ids.quiz_pager) != null && runCatching { page(0).view }.getOrNull() != null }
    }

    /** Answers the current page: right or wrong, then moves on through the result dialog. */
    private fun answer(n: Int, right: Boolean) {
        until { runCatching { page(n).view }.getOrNull() != null }
        val view = page(n).requireView()
        val answers = list(view, Ids.answer_recycler)
        until { answers.childCount > 0 }
        val quiz = pageQuiz(n)
        // Order questions are answered by moving items in the adapter, using quiz.answers as given
        // for a right answer and reversed for a wrong one. Other types click the row at
        // quiz.answer, or for a wrong answer the next index, wrapping round. For example, answer 3
        // of 4 choices gives row (3 + 1) % 4 = 0.
        if (quiz.type == "ORDER") {
            val adapter = answers.adapter as quiz.ui.ReorderableQuestionAdapter
            val wanted = if (right) quiz.answers else quiz.answers.reversed()
            // Places are filled in order 0, 1, 2. Each wanted item sits at index i or later, so
            // moving it to i only shifts unplaced items and leaves the already placed ones before
            // i in place.
            wanted.forEachIndexed { i, q -> adapter.moveItem(adapter.items.indexOf(q), i) }
            // Each moved answer, and the holder kept for its place, know the new order.
            adapter.items.forEachIndexed { i, q -> assertEquals(i, q.pos); adapter.holders[i]?.let { assertEquals(i, it.absoluteAdapterPosition) } }
            click(view, Ids.order_check)
        } else {
            row(answers, if (right) quiz.answer else (quiz.answer + 1) % quiz.answers.size).performClick()
            idle()
        }
        // The result dialog sits on the activity's fragment manager under RESULT_TAG. A right
        // answer goes on through continue_btn_progress, and a wrong one closes the dialog through
        // close_btn_dialog.
        val result = dialog(QuizFragment.RESULT_TAG)!!.requireView()
        click(result, if (right) Ids.continue_btn_progress else Ids.close_btn_dialog)
    }

    private fun pageQuiz(n: Int) =
        page(n).requireArguments().getSerializable("quiz") as com.example.quizmodule.question.All

    @Test
    fun startShowsTheQuizHomeWithOneCardPerGroup() {
        assertEquals(Ids.quiz_FirstFragment, nav.navController.currentDestination!!.id)
        val cards = list(screen.requireView(), Ids.home_recycler)
        assertEquals("Quiz 2", text(row(cards, 1), Ids.quiz_card_text))
        // A group that has not been played shows "%0", with the percentage sign before the number.
        assertEquals("%0", text(row(cards, 0), Ids.test_progress_percantage))
        act.onBackPressedDispatcher.onBackPressed()
        // Back on the quiz home finishes the activity without asking.
        assertTrue(act.isFinishing)
    }

    @Test
    fun aGroupIsPlayedPageByPageAndBackAsksBeforeLeaving() {
        openGroup(1)
        assertEquals("Quiz 2", text(act.window.decorView, Ids.header_text))
        // "1/10" is the current question over the ten questions of the second group.
        assertEquals("1/10", text(screen.requireView(), Ids.text_indicator))
        assertEquals("Which word means 'dog'?", text(list(page(0).requireView(), Ids.question_layout).getChildAt(0), Ids.quiz_list_text))
        // Skipping moves to the next page and uses one pass joker, leaving "(2)".
        click(act.window.decorView, Ids.skipp_joker_layout)
        assertEquals("2/10", text(screen.requireView(), Ids.text_indicator))
        assertEquals("(2)", text(act.window.decorView, Ids.pass_joker))
        // Back inside a group opens ExitDialog, and its exit button returns to the home
        // destination.
        act.onBackPressedDispatcher.onBackPressed(); idle()
        click(dialog(ExitDialog.TAG)!!.requireView(), Ids.exit_test_btn)
        assertEquals(Ids.quiz_FirstFragment, nav.navController.currentDestination!!.id)
    }

    @Test
    fun answersAreCheckedPerQuestionTypeAndCounted() {
        openGroup(0)
        answer(0, right = true)   // text prompt
        answer(1, right = false)  // picture prompt
        answer(2, right = true)   // sound prompt
        answer(3, right = true)   // fill in the blank
        answer(4, right = false)  // order
        answer(5, right = true)   // order... picture answers
        // These are the counters after six answers, four of them right (pages 0, 2, 3 and 5): 4
        // hints and 400 bonus points, with total_point showing the same 400. The indicator reads
        // "7/10" because six pages have been answered.
        assertEquals(4, counter.hints.value)
        assertEquals(2, counter.streak.value)
        assertEquals(400, counter.bonus.value)
        assertEquals("7/10", text(screen.requireView(), Ids.text_indicator))
        assertEquals("400", text(act.window.decorView, Ids.total_point))
    }

    @Test
    fun fiftyFiftyHidesHalfTheWrongAnswersOnce() {
        openGroup(0)
        click(screen.requireView(), Ids.fifty_joker_layout)
        val answers = list(page(0).requireView(), Ids.answer_recycler)
        // Exactly two of the four rows become invisible while the right row stays visible. The
        // joker count drops to "(1)" and the joker stops being clickable for this question.
        assertEquals(2, (0 until 4).count { row(answers, it).visibility == View.INVISIBLE })
        assertEquals(View.VISIBLE, row(answers, pageQuiz(0).answer).visibility)
        assertEquals("(1)", text(act.window.decorView, Ids.fifty_joker))
        assertFalse("one 50:50 a question", screen.requireView().findViewById<View>(Ids.fifty_joker_layout).isClickable)
    }

    @Test
    fun aFailedQuestionCanRestartTheGroup() {
        openGroup(0)
        answer(0, right = true)
        // Page 1 is answered wrongly by hand rather than through answer(), so the result dialog
        // stays open and its retry button can be checked.
        row(list(page(1).requireView(), Ids.answer_recycler), 1).performClick(); idle()
        val result = dialog(QuizFragment.RESULT_TAG)!!.requireView()
        assertEquals(View.VISIBLE, result.findViewById<View>(Ids.retry_quiz_btn).visibility)
        // Retry returns to question 1 and resets hints to 0; one right answer afterwards brings
        // hints to 1.
        click(result, Ids.retry_quiz_btn)
        assertEquals("1/10", text(screen.requireView(), Ids.text_indicator))
        assertEquals(0, counter.hints.value)
        answer(0, right = true)
        assertEquals(1, counter.hints.value)
    }

    @Test
    fun fiveRightAnswersShowTheStreakPopUp() {
        openGroup(0)
        repeat(4) { answer(it, right = true) }
        // Pop-ups are told apart from other shown dialogs by containing imageView3. None may show
        // after four right answers, and exactly one after the fifth.
        val popUps = { ShadowDialog.getShownDialogs().filter { it.findViewById<View>(Ids.imageView3) != null } }
        assertTrue(popUps().isEmpty())
        answer(4, right = true)
        assertEquals("You answered correctly 5 times!", text(popUps().single().window!!.decorView, Ids.text1))
    }

    @Test
    fun aPerfectGroupSavesProgressAndCompletesTheGroup() {
        // A resolver for ACTION_SEND with text/plain gives the share chooser a target. The
        // chooser's EXTRA_INTENT is later read to check the shared text.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "share"; name = "Share" } })
        // Six questions: the group is completed though 100 / 6 shares add up to 96.
        open("questions6_b", groups = 1)
        openGroup(0)
        repeat(6) { answer(it, right = true) }
        // The congratulations dialog is looked up by tag first, and otherwise as the single
        // CongratsDialog among the activity's fragments.
        val congrats = dialog("CongratsDialog") ?: act.supportFragmentManager.fragments.filterIsInstance<quiz.CongratsDialog>().single()
        val view = congrats.requireView()
        assertEquals("6", text(view, Ids.correct_answer_text))
        assertEquals("0", text(view, Ids.wrong_answer_text))
        // Polled because the progress text reaches "%100" only after some looper time.
        until { text(view, Ids.total_quiz_progress) == "%100" }
        click(view, Ids.share_btn)
        val shared = shadowOf(act).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("6"))
        click(view, Ids.close_btn_dialog)
        // Closing the dialog must return to FirstFragment. There the card and the totals show 100%
        // and one group fully correct.
        until { screen is com.example.quizmodule.fragments.FirstFragment && screen.view != null }
        until { list(screen.requireView(), Ids.home_recycler).childCount == 1 }
        assertEquals("%100", text(row(list(screen.requireView(), Ids.home_recycler), 0), Ids.test_progress_percantage))
        assertEquals("%100", text(screen.requireView(), Ids.total_quiz_progress))
        assertEquals("1", text(screen.requireView(), Ids.total_correct_quiz_progress))

        // The completed group is listed among the completed quizzes and plays again from there.
        click(screen.requireView(), Ids.done_quiz_show)
        // done_quiz_show switches to the list of completed groups. Clicking its single entry
        // reopens "Quiz 1" in the pager.
        until { screen.view?.findViewById<View>(Ids.progress_rw) != null }
        val done = list(screen.requireView(), Ids.progress_rw)
        until { done.childCount == 1 }
        assertEquals("Quiz 1", text(done.getChildAt(0), Ids.quiz_name))
        done.getChildAt(0).performClick()
        until { screen.view?.findViewById<View>(Ids.quiz_pager) != null }
        assertNotNull(page(0))
        assertEquals("Quiz 1", text(act.window.decorView, Ids.header_text))
    }

    /** A new user closes the practice promo to home (an interstitial shows), then opens the quiz card over the ad host. */
    @Test
    @Config(application = App::class)
    fun fromHomeTheNativeBannerLoadsInItsContainer() {
        val home = HomeSupport.home(promoShows = 0)
        HomeSupport.click(home, R.id.next, 1_000)
        HomeSupport.click(home, R.id.home, 4_000)
        HomeSupport.click(home, R.id.quiz)
        val quiz = AppDriver.start(HomeSupport.nextStarted()!!) as QuizMainActivity
        AppDriver.run(2_000)
        val banner = quiz.findViewById<ViewGroup>(Ids.home_banner_container)
        // isShown needs the container and all its ancestors to be visible, and a child count above
        // zero shows that an ad view was added.
        assertTrue("the native ad shows in the banner container", banner.isShown && banner.childCount > 0)
    }
}
