/*
 * Each call to show builds a fresh Dialog in the flash-card style, inflates its layout with the
 * activity's inflater and wires its two buttons.
 */
package hint

import android.app.Dialog
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.flashcards.binding.FlashCardsExitDialogBinding
import lib.module.flashcards.FlashCardsStyles

/** The exit confirmation of the flash-card game: cancel closes it, exit runs onExit. */
class HintHelper(private val activity: FragmentActivity, private val onExit: () -> Unit) {

    fun show() {
        val dialog = Dialog(activity, FlashCardsStyles.FlashCards_Dialog)
        val binding = FlashCardsExitDialogBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        // This runs after setContentView so the window spans the full width and wraps its height.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        binding.btnExit.setOnClickListener {
            // The dialog is dismissed before onExit runs, so it is already closed if onExit
            // finishes the activity.
            dialog.dismiss()
            onExit()
        }
        dialog.show()
    }
}
