package com.caldario.learnanewlanguage.ui.learn

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.lang.LanguagePreferences
import app.question.ui.ChoiceQuestionFragment
import app.question.ui.LaunchQuestionFragment
import app.question.ui.WritingQuestionFragment
import app.quiz2.OptionAdapter
import app.vocab.Question
import adapter.AnswerAdapter
import com.caldario.learnanewlanguage.App
import com.caldario.learnanewlanguage.AppDriver
import com.caldario.learnanewlanguage.R
import com.caldario.learnanewlanguage.ui.category.CategoriesFragment
import com.caldario.learnanewlanguage.ui.category.CategoryDetailFragment
import com.caldario.learnanewlanguage.ui.category.CategoryListFragment
import com.caldario.learnanewlanguage.ui.home.HomeFragment
import com.caldario.learnanewlanguage.ui.home.HomeSupport
import com.caldario.learnanewlanguage.ui.learned.LearnedFragment
import com.caldario.learnanewlanguage.ui.learned.NewDesignLearnedFragment
import com.caldario.learnanewlanguage.ui.main.MainActivity
import com.caldario.learnanewlanguage.ui.repeat.FastRepeatingFragment
import com.caldario.learnanewlanguage.ui.sheet.LanguageBottomSheet
import com.caldario.learnanewlanguage.ui.sheet.LearnExitDialog
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubs.ContentServer
import java.util.Locale

/** The learning part's jobs, each from the real main activity, on the words the content server stand-in serves. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class LearningFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun main(): Activity {
        // The device is online: its network offers the internet.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = HomeSupport.home(native = "en", target = "es")
        // The window manager shows the app's window (Robolectric's never reports it visible, so the countdown's
        // animation, which plays only while visible, would wait for ever).
        ReflectionHelpers.callInstanceMethod<Any>(activity.window.decorView.parent, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        // Frames come as the clock runs, as on a device (unpaused, each frame would push the clock on by itself and an
        // animation would end at once: the countdown, and the fast-repeat timer three times over).
        ShadowChoreographer.setPaused(true)
        return activity
    }

    private inline fun <reified T : Fragment> shown(activity: Activity): T? =
        AppDriver.fragments(activity).filterIsInstance<T>().lastOrNull()

    private fun texts(activity: Activity) = AppDriver.visibleTexts(activity)

    private fun click(view: View, ms: Long = 2_500) {
        check(view.performClick())
        AppDriver.run(ms)
    }

    private fun click(activity: Activity, id: Int, ms: Long = 2_500) =
        click(AppDriver.windows(activity).reversed().firstNotNullOf { it.findViewById<View>(id)?.takeIf(View::isShown) }, ms)

    private fun TextView.isText(text: String) = this.text.toString() == text

    /** The first shown view under [root] (itself included) for which [match] holds. */
    private fun find(root: View, match: (View) -> Boolean): View? {
        if (!root.isShown) return null
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { find(it) { v -> v is TextView && v.isText(text) } != null }

    private fun openCategory(activity: Activity, name: String) {
        click(activity, R.id.common_words, 6_000)
        val list = shown<CategoryListFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.items)
        click(row(list, name), 3_000)
    }

    private fun flags(keyword: String) = runBlocking {
        (app as App).db.allWordDao().observeKeywords("es", if (keyword in setOf("hola", "gracias", "adiós")) 1 else 3)
            .first().first { it.keyword == keyword }.let { it.learned to it.difficult }
    }

    @Test
    fun categoryListScreenAndWords() {
        val activity = main()
        click(activity, R.id.common_words, 6_000)
        assertNotNull(shown<CategoryListFragment>(activity))
        // Two of the three greetings learned: their progress shows 66%, rounded down.
        runBlocking { (app as App).db.allWordDao().run { observeKeywords("es", 1).first().take(2).forEach { updateLearnStatus(it.id, true, false) } } }
        AppDriver.run(2_000)
        assertTrue(texts(activity).contains("2 (66%)"))
        // Names show in the language learned first; the flag switches them to the user's own.
        assertTrue(texts(activity).contains("Saludos"))
        click(activity, R.id.lang_select)
        assertTrue(texts(activity).contains("Greetings"))
        assertTrue(texts(activity).contains("0 (0%)"))
        click(row(shown<CategoryListFragment>(activity)!!.requireView().findViewById(R.id.items), "Greetings"), 3_000)
        assertNotNull(shown<CategoriesFragment>(activity))
        assertTrue(texts(activity).containsAll(listOf("Greetings", "Learned words: 2", "Difficult words", "Classic repeat", "Fast repeat", "Conversation")))
        click(activity, R.id.details)
        assertNotNull(shown<CategoryDetailFragment>(activity))
        assertTrue(texts(activity).containsAll(listOf("hola", "gracias", "adiós")))
    }

    /** Answers the session's pages right, one after the other, until the result sheet shows. */
    private fun answerSession(activity: Activity) {
        val learning = shown<LearningFragment>(activity)!!
        repeat(6) {
            val page = learning.childFragmentManager.fragments.first { it.isResumed }
            val view = page.requireView()
            when (page) {
                is LaunchQuestionFragment -> click(view.findViewById(R.id.start))
                is ChoiceQuestionFragment -> {
                    val options = view.findViewById<RecyclerView>(R.id.options)
                    val right = (options.adapter as OptionAdapter).currentList.indexOfFirst { it.correct }
                    click(options.findViewHolderForAdapterPosition(right)!!.itemView)
                }
                is WritingQuestionFragment -> {
                    val word = (page.viewModel.keywordFlow.value!!.questions.filterIsInstance<Question.CharacterQuestion>().single()).word
                    val tiles = view.findViewById<RecyclerView>(R.id.items)
                    word.forEach { c ->
                        if (c.isWhitespace()) view.findViewById<View>(R.id.space).performClick()
                        else find(tiles) { it is TextView && it.isText(c.toString()) }!!.let { (it.parent as View).performClick() }
                    }
                    AppDriver.run(2_500)
                }
            }
        }
    }

    @Test
    fun learningSessionSavesTheWordAndShowsTheResult() {
        val activity = main()
        openCategory(activity, "Saludos")
        click(activity, R.id.difficult, 4_000)
        val learning = shown<LearningFragment>(activity)!!
        val keyword = learning.childFragmentManager.fragments.filterIsInstance<LaunchQuestionFragment>().single()
            .quizViewModel().keywordFlow.value!!
        answerSession(activity)
        assertNotNull(shown<LanguageBottomSheet>(activity))
        assertTrue(texts(activity).containsAll(listOf("Congratulations!", "You learned a new word:", keyword.keyword)))
        assertEquals(true to false, flags(keyword.keyword))
        // Continue learning: the sheet closes and the session starts over on its first page.
        click(activity, R.id.bottom, 4_000)
        assertNotNull(shown<LaunchQuestionFragment>(activity))
        // Leaving asks first; leaving goes home.
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.run(1_000)
        assertNotNull(shown<LearnExitDialog>(activity))
        // Recreated, as on rotation, the sheet has lost its exit and closes; back asks again. (The new window is
        // attached on a frame, so frames run by themselves meanwhile.)
        ShadowChoreographer.setPaused(false)
        activity.recreate()
        AppDriver.run(1_000)
        ShadowChoreographer.setPaused(true)
        val recreated = ReflectionHelpers.getField<org.robolectric.android.controller.ActivityController<*>>(shadowOf(activity), "controller").get()
        assertNull(shown<LearnExitDialog>(recreated))
        (recreated as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.run(1_000)
        click(recreated, R.id.exit)
        assertNotNull(shown<HomeFragment>(recreated))
    }

    @Test
    fun learnedListTogglesLearnedAndDifficult() {
        val activity = main()
        openCategory(activity, "Saludos")
        click(activity, R.id.classic_repeat)
        val list = shown<LearnedFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.learned)
        val hello = row(list, "hola")
        click(hello.findViewById(R.id.learned))
        click(row(list, "hola").findViewById(R.id.difficult))
        assertEquals(true to true, flags("hola"))
    }

    @Test
    fun fastRepeatFromTheNewDesignListThroughCountdownToTheResult() {
        val activity = main()
        openCategory(activity, "Colores y números")
        click(activity, R.id.fast_repeat, 3_000)
        val list = shown<NewDesignLearnedFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.learned)
        assertTrue(texts(activity).contains("4 remaining"))
        listOf("rojo", "azul", "verde", "uno").forEach { click(row(list, it).findViewById(R.id.learned)) }
        // Four learned: the hint turns to success and leads on to the countdown, then fast repeating.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button), 6_000)
        val repeat = shown<FastRepeatingFragment>(activity)!!
        val choices = repeat.requireView().findViewById<RecyclerView>(R.id.choices)
        fun answer(right: Boolean) {
            val i = (choices.adapter as AnswerAdapter).currentList.indexOfFirst { it.correct == right }
            click(choices.findViewHolderForAdapterPosition(i)!!.itemView, 500)
        }
        fun hearts() = listOf(R.id.l1, R.id.l2, R.id.l3).count {
            shadowOf(repeat.requireView().findViewById<ImageView>(it).drawable).createdFromResId == R.drawable.ic_heart_active
        }
        val title = repeat.requireView().findViewById<TextView>(R.id.title)
        // Each round loads off the main thread: wait in real time, letting app time pass slowly (frames follow it).
        fun awaitQuestion(n: Int) {
            val end = System.currentTimeMillis() + 20_000
            while ((title.text.toString() != "$n / 4" || choices.findViewHolderForAdapterPosition(0) == null) &&
                System.currentTimeMillis() < end
            ) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            }
            assertEquals("$n / 4", title.text.toString())
        }
        (1..4).forEach { awaitQuestion(it); answer(true) }
        assertTrue(texts(activity).containsAll(listOf("Congratulations!", "You repeated all the learned words.")))
        // Try again: a new round with three hearts; each wrong answer costs one and restarts the 4-second timer,
        // whose running out counts as a wrong answer: with one heart left it ends the round.
        click(activity, R.id.bottom, 500)
        awaitQuestion(1)
        assertEquals(3, hearts())
        answer(false)
        awaitQuestion(2)
        answer(false)
        awaitQuestion(3)
        assertEquals(1, hearts())
        AppDriver.run(3_000)
        assertEquals("3 / 4", title.text.toString())
        AppDriver.run(1_000)
        assertEquals(0, hearts())
        assertTrue(texts(activity).containsAll(listOf("Lifelines over", "You lost all your hearts. Try again!")))
        click(activity, R.id.top, 3_000)
        assertNotNull(shown<HomeFragment>(activity))
    }
}
