/*
 * Shows a star-rating dialog whose visible view groups, image and click handlers are switched by
 * each RateEvent passed to postEvent. onCreateView must inflate the binding before onViewCreated
 * or postEvent can use it. onViewCreated shows the first group and wires handlers that report a
 * dismissal. Moving the stars stores the rate and posts a Rate event. Later events re-register
 * listeners on the same views, so one click can report different results depending on the last
 * event.
 */
package app.resource.ids

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import app.core.BaseCreator
import app.resource.databinding.RatingDialogBinding
import com.caldario.learnanewlanguage.R

class RateDialogFragment : app.rate.RateDialogFragment() {
    override val feedbackEnabled: Boolean get() {
        return true
    }

    companion object : BaseCreator() {
        override fun create(): RateDialogFragment {
            return RateDialogFragment()
        }
    }

    private lateinit var binding: RatingDialogBinding

    override fun continueFlow() = Step.Idle
    override fun completeFlow() = Step.Idle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RatingDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clears the dialog window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.g.setOnClickListener {
            reportResult(RateResult.Dismissed)
        }
        binding.e.setOnClickListener {
            reportResult(RateResult.Dismissed)
        }
        binding.o.setOnRatingBarChangeListener { _, star, _ ->
            val rate = star.toInt()
            this.rate = rate
            postEvent(RateEvent.Rate(rate))
        }
        binding.p.isVisible = true
        binding.i.isVisible = false
        binding.h.isVisible = false
    }

    override fun postEvent(state: RateEvent) {
        // Only a Complete event makes the dialog non-cancelable, and every other event sets it
        // back to cancelable.
        isCancelable = state !is RateEvent.Complete
        when (state) {
            is RateEvent.Complete -> {
                binding.b.setImageResource(R.drawable.library_telbelio_img_store_diolog)
                binding.i.isVisible = true
                binding.p.isVisible = false
                binding.h.isVisible = false
                // Replaces the listener set in onViewCreated, so this click now reports Completed
                // with false instead of Dismissed.
                binding.g.setOnClickListener {
                    reportResult(RateResult.Completed(state.rate, false))
                }
                binding.c.setOnClickListener {
                    openStore()
                    reportResult(RateResult.Completed(state.rate, true))
                }
            }

            RateEvent.Prompt -> {
                binding.b.setImageResource(R.drawable.library_telbelio_img_rate_one)
                binding.g.isVisible = false
                binding.i.isVisible = false
                binding.p.isVisible = false
                binding.h.isVisible = true

                with(binding) {
                    // d stays disabled and dimmed until an option in n is checked. The second
                    // disable after clearCheck undoes a listener from an earlier Prompt if it
                    // re-enabled d while the selection was cleared.
                    d.isEnabled = false
                    n.clearCheck()
                    d.isEnabled = false
                    d.setAlpha(0.3f)

                    n.setOnCheckedChangeListener { _, _ ->
                        d.setAlpha(1.0f)
                        d.isEnabled = true
                    }

                    f.setOnClickListener {
                        // A null rate is reported as 0.
                        reportResult(RateResult.BadRate(rate ?: 0))
                    }
                    d.setOnClickListener {
                        // Positions count all of n's children, so checking the third child sends
                        // position 2 with its text, or empty text if it is not a TextView. If
                        // nothing is checked, no child matches, no feedback is submitted, and
                        // BadRate is still reported.
                        val i = n.checkedRadioButtonId
                        // Submit the index and label of the checked feedback option
                        n.children
                            .mapIndexed { index, view -> index to view }
                            .firstOrNull { it.second.id == i }?.let {
                                submitFeedback(
                                    bundleOf(
                                        "position" to it.first,
                                        "text" to (it.second as? TextView)?.text?.toString().orEmpty()
                                    )
                                )
                            }
                        reportResult(RateResult.BadRate(rate ?: 0))
                    }
                }
            }

            // Leaves the views unchanged and only restores cancelability.
            RateEvent.Dismiss -> Unit
            is RateEvent.Rate -> {
                binding.i.isVisible = false
                binding.p.isVisible = true
                binding.h.isVisible = false
                // Relabels e and replaces its dismiss handler, so the next click submits the
                // chosen rate.
                binding.e.setText(R.string.ok)
                binding.e.setOnClickListener { _ ->
                    submitRate(state.rate)
                }
                // Any rate outside 1 to 5, such as 0 after the stars are cleared, keeps the
                // current image.
                val resId = when (state.rate) {
                    1 -> R.drawable.library_telbelio_img_rate_one
                    2 -> R.drawable.library_telbelio_img_rate_two
                    3 -> R.drawable.library_telbelio_img_rate_three
                    4 -> R.drawable.library_telbelio_img_rate_four
                    5 -> R.drawable.library_telbelio_img_rate_five
                    else -> null
                }
                resId?.let {
                    binding.b.setImageResource(it)
                }
            }
        }
    }
}
