/*
 * Shows a quiz result dialog whose content depends on the passed flag, which setPassed sets before
 * the view is created. A passed result shows only the trophy button, recolors and restyles the
 * texts, and shows a fixed score with the bonus total. A failed result shows the bonus total with
 * close and retry buttons. Each button acts on the activity-scoped CounterViewModel and then
 * dismisses: trophy and close call incrementCorrect, and retry calls reset.
 */
package quiz

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import databinding.DialogQuizResultBinding
import quiz.resources.Colors
import quiz.resources.Drawables
import quiz.resources.Strings
import app.resource.ids.FontIds as Fonts
import app.quiz.CounterViewModel

class QuizResultDialog : DialogFragment() {

    private var _binding: DialogQuizResultBinding? = null
    private val binding get() = _binding!!

    /**
     * Read only in onViewCreated, so changing it after the view exists has no effect.
     */
    private var passed = false
    /**
     * Chooses the score shown in the passed branch: 100 while false, 0 when true.
     */
    private var reviewed = false


    private val viewModel: CounterViewModel by activityViewModels()


    private fun onTrophyClick(v: View) {
        viewModel.incrementCorrect()
        dismiss()
    }

    private fun onRetryClick(v: View) {
        viewModel.reset()
        dismiss()
    }

    private fun onCloseClick(v: View) {
        viewModel.incrementCorrect()
        dismiss()
    }


    /**
     * Must be called before the dialog's view is created, because onViewCreated reads the flag
     * once.
     */
    fun setPassed(passed: Boolean) {
        this.passed = passed
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogQuizResultBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // The window spans the full width and wraps its height, with a transparent background so
        // only the layout's own drawable shows.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close and retry are hidden and get no listeners in this branch, so the trophy button is
        // the only action.
        if (passed) {
            // Hide Retry and Close buttons
            binding.closeButton.visibility = View.INVISIBLE
            binding.retryButton.visibility = View.INVISIBLE
            binding.trophyButton.visibility = View.VISIBLE

            // Change text colors
            binding.titleText.setTextColor(
                ContextCompat.getColor(requireContext(), Colors.quiz_dialog_text_color)
            )
            binding.scoreText.setTextColor(
                ContextCompat.getColor(requireContext(), Colors.quiz_dialog_text_color)
            )
            binding.totalScoreText.setTextColor(
                ContextCompat.getColor(requireContext(), Colors.quiz_dialog_text_color)
            )

            // Change trophy icon
            binding.trophyImage.setImageResource(Drawables.qzmdl_img_trophy)
            binding.trophyBackground.setBackgroundResource(Drawables.qzmdl_bg_modal_img)


            // Update texts
            binding.titleText.text = resources.getString(Strings.quiz_points_u_earn)

            if (!reviewed) {
                binding.scoreText.text = "100"
            } else {
                binding.scoreText.text = "0"
            }

            binding.scoreText.textSize = 62F
            binding.scoreText.typeface = ResourcesCompat.getFont(requireContext(), Fonts.account_bold)

            // The total-score label and the bonus value are joined with a single space.
            binding.totalScoreText.text = getString(
                Strings.quiz_u_r_total_score
            ) + " " + viewModel.bonus.value

            // Set font size for total score text
            binding.totalScoreText.textSize = 13F


            // Trophy button updates the view model and closes the dialog
            binding.trophyButton.setOnClickListener { onTrophyClick(it) }
        } else {
            // Update texts
            binding.scoreText.text = resources.getString(Strings.quiz_u_r_total_score)
            // In the failed branch the label takes the small score slot, and the bonus number
            // moves to totalScoreText.
            binding.scoreText.textSize = 13F

            binding.totalScoreText.text = viewModel.bonus.value.toString()


            // Set up click listeners for close and retry buttons
            binding.closeButton.setOnClickListener { onCloseClick(it) }
            // Retry clears the counters through reset, while close keeps them and calls
            // incrementCorrect, as the trophy button does.
            binding.retryButton.setOnClickListener { onRetryClick(it) }

        }
    }
}
