/*
 * Shows a titleless, non-cancelable confirmation dialog built from DownloadedDialogBinding, with a
 * transparent window background so only the inflated layout's own background shows. The done and
 * close buttons end the same way: dismissCallback, then dismiss. The done path runs inside the
 * activity's lifecycleScope, and the close path calls them directly.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.bindings.DownloadedDialogBinding
import app.resources.LanguageReadingModuleStyles
import kotlinx.coroutines.launch

/**
 * Non-cancelable dialog whose buttons both run the dismiss callback and close it
 */
object ConfirmDialog {

  fun show(
    activity: FragmentActivity,
    dismissCallback: () -> Unit
  ) {
    val dialog = Dialog(activity, LanguageReadingModuleStyles.LanguageReadingModule_AlertDialog)
    val binding = DownloadedDialogBinding.inflate(activity.layoutInflater)

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setContentView(binding.root)

    binding.doneButton.setOnClickListener { view ->
      onConfirmClick(activity, dismissCallback, dialog, view)
    }
    binding.closeButton.setOnClickListener { view ->
      onCancelClick(dismissCallback, dialog, view)
    }

    dialog.show()
  }

  private fun onConfirmClick(activity: FragmentActivity, dismissCallback: () -> Unit, dialog: Dialog, view: View) {
    // Running inside lifecycleScope ties the callback and the dismissal to the activity's
    // lifecycle, which the close path below does not.
    activity.lifecycleScope.launch {
      dismissCallback()
      dialog.dismiss()
    }
  }

  private fun onCancelClick(dismissCallback: () -> Unit, dialog: Dialog, view: View) {
    dismissCallback()
    dialog.dismiss()
  }
}
