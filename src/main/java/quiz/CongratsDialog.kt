/*
 * Shows an end-of-quiz dialog with the correct, wrong and bonus counts read from two
 * activity-scoped view models, and on first creation adds to the stored correct and total
 * progress. CongratsDialog.show sets the attempt number on a new instance before showing it.
 * onCreateView inflates the binding, onViewCreated fills and wires the views, and onStart styles
 * the window once it exists. A background coroutine compares the two counts, then switches to the
 * main thread to either play a sound and reveal the celebration view or swap in a plain
 * background. The share button sends a text summary through the system chooser, and the close
 * button navigates away and dismisses.
 */
package quiz

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import databinding.DialogCongratsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import quiz.resources.Drawables
import quiz.resources.Ids
import quiz.resources.Raws
import quiz.resources.Strings
import app.quiz.CounterViewModel
import app.quiz.QuizViewModel
import kotlin.math.ceil

class CongratsDialog : DialogFragment() {

    companion object {
        fun show(activity: FragmentActivity, attempt: Int) {
            val dialog = CongratsDialog()
            // attempt is a plain field, so it must be set here before show; onViewCreated later
            // divides by it to get the total-progress increment.
            dialog.attempt = attempt
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }


    private var _binding: DialogCongratsBinding? = null
    /**
     * Valid only after onCreateView has inflated the layout; reading it earlier throws.
     */
    private val binding get() = _binding!!

    /**
     * Both view models are scoped to the host activity, so they share their state with the
     * activity's other fragments.
     */
    private val quizViewModel: CounterViewModel by activityViewModels()
    private val resultViewModel: QuizViewModel by activityViewModels()

    private var attempt = 1


    /*
     * Share the quiz results through the system chooser.
     */
    private fun shareResults(correctAns: String, wrongAns: String, v: View) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"

        val sourceLine =
            "https://play.google.com/store/apps/details?id=" + context?.packageName
        // Each count follows its label on its own line, marked with a check or a cross, and the
        // store link for this package ends the message.
        val bodyText = getString(Strings.i_just_finished_a_quiz_here_are_my_results) + "\n✅" +
                getString(Strings.quiz_share_correct_answers) + correctAns + "\n❌" +
                getString(Strings.quiz_share_wrong_answers) + wrongAns + "\n" +
                getString(Strings.quiz_share_last_sentence) + sourceLine

        share.putExtra(Intent.EXTRA_TEXT, bodyText)

        val sender = Intent.createChooser(share, getString(Strings.share_your_quiz_results))

        context?.let {
            // The chooser starts only if some activity can handle the send intent; otherwise the
            // click does nothing.
            if (share.resolveActivity(it.packageManager) != null) {
                startActivity(sender)
            }
        }
    }

    /*
     * Navigate to the first quiz screen when the user clicks on the close button.
     */
    private fun openQuizFirst(v: View) {
        findNavController().navigate(Ids.quiz_FirstFragment)
        dismiss()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = DialogCongratsBinding.inflate(inflater, container, false)
        return binding.root

    }


    override fun onStart() {
        super.onStart()

        // This runs in onStart because the dialog window exists only by then; wrap-content sizes
        // the window to the inflated layout.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)


        // Set background to be transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Make the background dim
        dialog?.window?.setDimAmount(1f)

        // Set the gravity of the dialog
        dialog?.window?.setGravity(Gravity.CENTER)

        // When a context is available, this drawable replaces the transparent background set just
        // above.
        context?.let {
            // Set background drawable
            dialog?.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(it, Drawables.hnter_quiz_congrats_popup)
            )
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside touches can't close the dialog, so the close button is the way
        // out.
        isCancelable = false


        /* Get data from the view models */
        val correctCount = quizViewModel.hints.value.toString()
        binding.correctText.text = correctCount

        // Save the correct count progress
        val current = resultViewModel.totalCorrect.value
        // Checking savedInstanceState stops the increment from being applied again when the view
        // is recreated, for example on rotation.
        if (savedInstanceState == null && current != null) {
            val isMax = (current >= 100)
            if (!isMax) {
                // rate stays at or below 1 for up to 160 correct answers, so ceil adds 1 for any
                // count from 1 to 160 and 0 for none; 40 gives 0.25, which rounds up to 1.
                val rate = correctCount.toInt() / 160.0
                val progress = current + ceil(rate).toInt()
                resultViewModel.saveCorrectProgress(progress)
            }
        }

        val incorrectCount = quizViewModel.streak.value.toString()
        binding.wrongText.text = incorrectCount

        // Assigning the flag replaces the text's other paint flags with underline alone.
        binding.wrongText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.correctText.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // Update the total progress when there are no incorrect answers
        if (incorrectCount.toInt() == 0) {  // No incorrect answers

            // Save the progress
            val total = resultViewModel.totalProgress.value

            // The same first-creation guard applies, and progress is added only while the stored
            // total is below 100.
            if (savedInstanceState == null && total != null && total < 100) {
                // With attempt 3, the rate is 33.33 and ceil gives 34, so a total of 50 becomes
                // 84; attempt 1 adds a full 100.
                val rate = 100.0 / attempt
                val progress = total + ceil(rate).toInt()

                // Save the new progress
                resultViewModel.saveTotalProgress(progress)
            }

            // Show the progress bar
            binding.progressView.visibility = View.VISIBLE

            // Observe the progress and update the progress bar
            resultViewModel.totalProgress.observe(viewLifecycleOwner) {
                // The percent sign goes before the number, so 84 shows as %84.
                binding.percentText.text = "%$it"
            }

        }


        /* Coroutine Observers */
        lifecycleScope.launch(Dispatchers.IO) {

            // Compare the correct and wrong counts to decide whether to celebrate
            val first = quizViewModel.hints.value!!
            // Both counts are read on the IO dispatcher and asserted non-null; view changes are
            // then launched on Main, because views may only be touched on that thread.
            val second = quizViewModel.streak.value!!

            // Only strictly more correct than wrong answers celebrates; a tie such as 5 to 5 takes
            // the plain branch.
            if (first > second) {
                lifecycleScope.launch(Dispatchers.Main) {

                    // Play the congrats sound effect
                    val mediaPlayer = MediaPlayer.create(context, Raws.congratulations)
                    // The player releases itself when playback ends, so no reference has to be
                    // kept for cleanup.
                    mediaPlayer.setOnCompletionListener { it.release() }
                    mediaPlayer.start()

                    // Show the congratulations
                    binding.congratsBackground.visibility = View.VISIBLE

                }
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Hide the congratulations
                    binding.congratsBackground.visibility = View.INVISIBLE

                    // Change background if no congrats
                    binding.root.setBackgroundResource(Drawables.hnter_quiz_popup_bg)
                }
            }
        }


        binding.bonusText.text = quizViewModel.bonus.value.toString()


        /* button click tasks */

        // Set up click listeners for share and close buttons
        binding.shareButton.setOnClickListener {
            // The string counts captured above are passed along, not fresh view-model values.
            shareResults(correctCount, incorrectCount, it)
        }
        binding.closeButton.setOnClickListener { openQuizFirst(it) }
    }
}
