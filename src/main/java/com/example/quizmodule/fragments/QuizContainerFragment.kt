/*
 * Runs one group of quiz questions in a ViewPager2 that can't be swiped, and updates the pager,
 * joker buttons, score text and hint dialogs from counter state shared with the activity. onCreate
 * reads the group index from navigation args. onViewCreated loads progress, adds a back-press
 * handler that asks before leaving, and reads the quiz list once to slice out this group and build
 * the pager adapter. After that, the counter view model's correct value moves the pager, its lives
 * and remaining values drive the two jokers, and its hints value picks a dialog. The page callback
 * is registered only between onResume and onPause.
 */
package com.example.quizmodule.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import quiz.ui.QuizPagerAdapter
import app.core.AndroidUtils
import app.quiz.CounterViewModel
import app.quiz.QuizViewModel
import app.quiz.args.QuizContainerFragmentArgs
import screens.QuizFragment
import com.example.quizmodule.QuizAppMainActivity
import com.example.quizmodule.progressdb.ProgressViewModel
import com.example.quizmodule.question.QuizMain
import com.helper.ads.library.core.utils.NativeAdUtils
import com.helper.ads.library.core.utils.cancelAdJobs
import databinding.FragmentQuizContainerBinding
import dialogs.ActivityHelper
import quiz.CongratsDialog
import dialogs.ExitDialog
import dialogs.ExitDialogListener
import quiz.resources.Ids
import quiz.resources.Strings
import kotlinx.coroutines.launch

class QuizContainerFragment : Fragment() {

    private var _binding: FragmentQuizContainerBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Set once the last question index of the group is shown; while true, hint dialogs are no
     * longer shown, and nothing here resets it.
     */
    private var reachedEnd: Boolean = false
    /**
     * Zero-based group number; it picks the slice of content and is shown plus one in the title.
     */
    private var groupIndex: Int = 0
    /**
     * Number of images in the first quiz; content is split into this many equal groups, and the
     * number is passed to the congrats dialog.
     */
    private var imageCount = 0
    /**
     * This group's questions; their count is the denominator of the counter text and the end test.
     */
    private var questions: List<Any?> = listOf()

    /**
     * Lazy, so onResume and onPause register and unregister the same instance.
     */
    private val pageChangeListener by lazy { PageChangeListener() }
    private val args: QuizContainerFragmentArgs by navArgs()

    /**
     * Activity-scoped, so these two are shared with the host and other fragments, while
     * progressViewModel belongs to this fragment only.
     */
    private val quizViewModel: QuizViewModel by activityViewModels()
    private val jokerViewModel: CounterViewModel by activityViewModels()
    private val progressViewModel: ProgressViewModel by viewModels()


    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        groupIndex = args.index
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, state: Bundle?
    ): View {
        _binding = FragmentQuizContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        binding.quizPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.quizPager.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        progressViewModel.loadProgress(groupIndex)

        // Handle Activity Back Press
        activity?.let {
            if (AndroidUtils.isActivityAlive(it) && it is AppCompatActivity) {
                // Bound to viewLifecycleOwner, so it goes away with the view; it is always
                // enabled, so back always opens the exit dialog.
                it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(it, this))
            }
        }

        // show the quiz number in the title
        activity?.let {
            if (AndroidUtils.isActivityAlive(it) && it is QuizAppMainActivity) {
                if (it.showsTitle()) {
                    // For example, groupIndex 0 shows the quiz text followed by 1.
                    val categoryText = "${it.getString(Strings.hunter_quiz_quiz)} ${groupIndex + 1}"
                    it.mainBinding().toolbar.toolbarTitle.text = categoryText
                }
            }
        }


        // When canShowQuiz is false this returns before any observer is set, so the pager stays
        // empty; the cast expects the host to be QuizAppMainActivity.
        context?.let { if (!(activity as QuizAppMainActivity).canShowQuiz(it)) return }
        // Pages change only when the correct observer sets currentItem.
        binding.quizPager.isUserInputEnabled = false

        // Handled only once, so later emissions of quizzes never rebuild the adapter.
        quizViewModel.quizzes.observeWithLifecycle(viewLifecycleOwner) {
            setupQuestions(it)
        }

        // correct is the zero-based question index. With 5 questions, 4 shows "5/5" and sets
        // reachedEnd, and 5 opens the congrats dialog. Each change also makes the fifty-fifty
        // button clickable again.
        jokerViewModel.correct.observe(viewLifecycleOwner) { groupId ->
            binding.quizPager.currentItem = groupId
            binding.fiftyJokerButton.isClickable = true
            binding.questionCounter.text = "${groupId + 1}/${questions.size}"
            if (questions.size - 1 == groupId) {
                reachedEnd = true
            }
            if (questions.size == groupId) {
                activity?.let { CongratsDialog.show(it, imageCount) }
            }
        }

        // Looked up in the activity layout, so each may be null.
        val totalPoint: TextView? = activity?.findViewById(Ids.total_point)
        val currentPoint: TextView? = activity?.findViewById(Ids.current_point)
        val passButton: LinearLayout? = activity?.findViewById(Ids.skipp_joker_layout)

        jokerViewModel.lives.observe(viewLifecycleOwner) {
            updatePassJokerCount(it)
        }

        jokerViewModel.remaining.observe(viewLifecycleOwner) {
            updateFiftyJokerCount(it)
        }

        // Spending a life raises correct, and the correct observer then moves to the next page.
        passButton?.setOnClickListener { onPassJokerClicked(passButton) }
        binding.fiftyJokerButton.setOnClickListener { onFiftyJokerClicked(it) }
        jokerViewModel.bonus.observe(viewLifecycleOwner) { bonus ->
            setCounterText(totalPoint, currentPoint, bonus)
        }

        jokerViewModel.hints.observe(viewLifecycleOwner) {
            if (reachedEnd) return@observe
            // Picks a dialog from hints: negative multiples of 3 give kind 1 (for example -6),
            // positive multiples of 10 give kind 2 (20), and other positive multiples of 5 give
            // kind 0 (15). Zero and values such as -4 or 7 show nothing.
            if (it < 0 && it % 3 == 0) {
                activity?.let { ActivityHelper.show(it, 1) }
            } else if (it > 0 && it % 10 == 0) {
                activity?.let { ActivityHelper.show(it, 2) }
            } else if (it > 0 && it % 5 == 0) {
                activity?.let { ActivityHelper.show(it, 0) }
            }
        }
    }

    /**
     * Reusable extension function for observing LiveData only once.
     */
    private fun <T> LiveData<T>.observeWithLifecycle(owner: LifecycleOwner, observer: (T) -> Unit) {
        // The observer removes itself after the first value it gets, so only one quiz list is ever
        // used.
        observe(owner, object : Observer<T> {
            override fun onChanged(value: T) {
                observer(value)
                removeObserver(this)
            }
        })
    }

    private fun onFiftyJokerClicked(view: View) {
        // Expects a value in remaining, and finds the current page's fragment by the tag "f" plus
        // its position; that fragment must be a QuizFragment.
        if (jokerViewModel.remaining.value!! > 0) {
            (childFragmentManager.findFragmentByTag("f${binding.quizPager.currentItem}") as QuizFragment).applyFiftyFifty()
        }
    }

    private fun onPassJokerClicked(passButton: LinearLayout) {
        // Expects a value in lives; the pass joker only acts while at least one life is left.
        if (jokerViewModel.lives.value!! > 0) {
            jokerViewModel.decrementLives()
            jokerViewModel.incrementCorrect()
        }
    }

    private fun updateFiftyJokerCount(remaining: Int?) {
        // Any count other than 2 makes the button unclickable until the correct observer turns it
        // back on for the next question.
        if (remaining != 2) binding.fiftyJokerButton.isClickable = false
        val isAvailable = remaining!! > 0
        // Selected state shows whether any fifty-fifty uses are left; the activity's counter text
        // shows the count in parentheses.
        binding.fiftyJokerButton.isSelected = isAvailable
        activity?.findViewById<TextView>(Ids.fifty_joker)?.text = "($remaining)"
    }

    private fun updatePassJokerCount(lives: Int?) {
        val valueToSet = lives!!
        binding.passJokerButton.isSelected = valueToSet > 0
        activity?.findViewById<TextView>(Ids.pass_joker)?.text = "($lives)"
    }

    private fun setCounterText(totalPoint: TextView?, currentPoint: TextView?, i: Int?) {
        // The same bonus value is written to both score views.
        val text = "$i"
        totalPoint?.text = text
        currentPoint?.text = text
    }

    private fun setupQuestions(it: List<QuizMain>) {
        // Needs a non-empty list and a non-zero image count. For example, 40 questions and 4
        // images give groups of 10, so groupIndex 2 takes indices 20 to 30. Integer division drops
        // extra items: with 42 questions the last 2 are in no group.
        imageCount = it[0].list_of_img.size

        val questionSize = it[0].content.size
        val start = (questionSize / imageCount) * groupIndex
        val end = (questionSize / imageCount) * (groupIndex + 1)
        questions = it[0].content.subList(start, end)
        // 100 divided by the group size using integer division, for example 10 for ten questions
        // or 33 for three; it goes to the adapter as a float.
        val xs = 100 / (end - start)

        binding.quizPager.adapter = QuizPagerAdapter(this, it[0].content.subList(start, end), groupIndex, xs.toFloat())
        // Reset after the adapter is in place, so the counters start over for this group.
        jokerViewModel.reset()
    }

    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            try {
                // Starts the banner in ad_container and runs it while this fragment is resumed
                if (position == 0) {
                    val adContainer =
                        binding.quizPager.findViewById<LinearLayout>(Ids.ad_container)
                    activity?.let {
                        if (AndroidUtils.isActivityAlive(it) && it is QuizAppMainActivity) {
                            val (job, block) = NativeAdUtils.loader.launchBottomBanner(
                                container = adContainer,
                                enableKey = it.configKeys()?.bannerEnableKey
                            )
                            // Clears earlier ad work under this job's key before launching again,
                            // so selecting page 0 again does not start a second banner loop.
                            viewLifecycleOwner.lifecycleScope.coroutineContext.cancelAdJobs(job.key)
                            viewLifecycleOwner.lifecycleScope.launch(job) {
                                // The block runs each time the fragment is resumed and is
                                // cancelled when it pauses.
                                this@QuizContainerFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                    activity?.let { activity ->
                                        if (AndroidUtils.isActivityAlive(activity)) {
                                            block(activity)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Holds the activity and fragment so the exit dialog can pop this screen when the user
     * confirms.
     */
    private class BackPressCallback(
        private val activity: AppCompatActivity,
        private val fragment: QuizContainerFragment
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            ExitDialog.show(activity, ExitDialogCallback(fragment))
        }
    }

    private class ExitDialogCallback(
        private val fragment: QuizContainerFragment
    ) : ExitDialogListener {
        override fun onExitConfirmed(confirmed: Boolean) {
            // Leaves the quiz only on confirmation; otherwise the user stays on the current
            // question.
            if (confirmed) fragment.findNavController().popBackStack()
        }
    }

}
