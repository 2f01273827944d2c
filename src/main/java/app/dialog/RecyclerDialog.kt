/*
 * Shows the language list in a non-cancelable dialog sized from the activity's visible display
 * frame and hands the tapped language's code to dismissCallback before closing.
 * RecyclerDialog.show just forwards to this extension.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.fragment.app.FragmentActivity
import translation.LanguageAdapter
import app.bindings.TranslationDialogBinding
import app.language.LanguageList
import app.resources.LanguageReadingModuleStyles

/**
 * Dialog for language RecyclerView
 */
fun FragmentActivity.show(
  dismissCallback: (String) -> Unit
) {
  val dialog = Dialog(this, LanguageReadingModuleStyles.LanguageReadingModule_AlertDialog)
  val binding = TranslationDialogBinding.inflate(layoutInflater)
  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
  dialog.setCancelable(false)
  dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
  // This click handler is the only dismissal here, so the dialog stays open until a language is
  // picked.
  val adapter = LanguageAdapter { item ->
    dismissCallback(item.code)
    dialog.dismiss()
  }
  adapter.submitList(LanguageList.languages)
  binding.languageList.languageRecycler.adapter = adapter
  dialog.setContentView(binding.root)
  val rect = Rect()
  window.decorView.getWindowVisibleDisplayFrame(rect)
  // A 1080 by 2000 visible frame gives an 864 by 1500 pixel dialog, and toInt drops any fraction.
  val width = rect.width() * 0.80f
  val height = rect.height() * 0.75f
  dialog.window?.setLayout(width.toInt(), height.toInt())
  dialog.show()
}

object RecyclerDialog {
  fun show(activity: FragmentActivity, dismissCallback: (String) -> Unit) = activity.show(dismissCallback)
}
