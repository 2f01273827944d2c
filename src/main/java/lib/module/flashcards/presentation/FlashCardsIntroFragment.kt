/*
 * Shows the flashcards intro screen, whose start button is enabled only after the activity-scoped
 * view model reports that card pairs loaded successfully. Every cardPairs emission swaps the
 * switcher to the start button. An error then opens a non-cancelable dialog offering retry or
 * exit, and a success enables the button. Starting may show an interstitial ad before navigating
 * to the game. The exit button and back press both finish the host activity.
 */
package lib.module.flashcards.presentation

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import app.flashcards.binding.FlashCardsIntroBinding as FlashCardsFragmentIntroBinding
import com.helper.ads.library.core.utils.showAdFromFragment
import app.core.FragmentNavigation
import app.core.showViewIfNeeded
import dialogs.showDialog
import lib.module.flashcards.FlashCardsStrings
import lib.module.flashcards.FlashcardsViewModel
import remote.Result
import app.ui.BaseBindingFragment

class FlashCardsIntroFragment :
    BaseBindingFragment<FlashCardsFragmentIntroBinding>(FlashCardsFragmentIntroBinding::inflate) {

    private val viewModel by activityViewModels<FlashcardsViewModel>()

    override fun createBinding() = getBinding()?.apply {
        btnStart.setOnClickListener {
            // If configKeys is null, the click does nothing: no ad is shown and no navigation
            // happens.
            viewModel.configKeys?.let {
                showAdFromFragment(this@FlashCardsIntroFragment, it.interstitialEnableKey, "flash_cards_module_btn_start") {
                    // Navigation is passed as the completion callback of showAdFromFragment
                    // instead of being run directly.
                    FragmentNavigation.navigateWhenResumed(
                        this@FlashCardsIntroFragment,
                        FlashCardsIntroFragmentDirections.toGame()
                    )
                }
            }
        }

        imgExit.setOnClickListener {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press behaves like the exit button
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back press reuses the exit button's listener, so changing imgExit's handler
                    // also changes back behaviour; the callback is tied to viewLifecycleOwner.
                    getBinding()?.imgExit?.performClick()
                }
            })

        viewModel.cardPairs.observe(viewLifecycleOwner) { result ->
            getBinding()?.switcherStart?.showViewIfNeeded(getBinding()?.btnStart)
            if (result is Result.ErrorResult) {
                showDialog { context ->
                    getBinding()?.btnStart?.isEnabled = false
                    AlertDialog.Builder(context)
                        .setMessage(result.code)
                        .setCancelable(false)
                        .setPositiveButton(FlashCardsStrings.flash_cards_try_again) { dialog, _ ->
                            dialog.dismiss()
                            // Retry reloads the pairs and shows the progress view; the next
                            // cardPairs emission switches back to the start button.
                            viewModel.loadWordPairs()
                            getBinding()?.switcherStart?.showViewIfNeeded(getBinding()?.progressStart)
                        }
                        .setNegativeButton(FlashCardsStrings.flash_cards_exit) { dialog, _ ->
                            dialog.dismiss()
                            activity?.finish()
                        }
                        .show()
                }
            } else if (result is Result.SuccessResult) {
                getBinding()?.btnStart?.isEnabled = true
            }
        }
    }
}
