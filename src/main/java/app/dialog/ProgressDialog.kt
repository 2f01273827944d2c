/*
 * Shows a non-cancelable text size picker in which seek bar positions 0 to 18 stand for sizes 9 to
 * 27. The stored size is loaded from ProgressStore into the bar. Each change redraws the thumb as
 * a bitmap showing the size and sends that size to onProgressChanged. Only the save button writes
 * the chosen size back before closing.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.bindings.SeekbarThumbBinding
import app.bindings.TextSizeDialogBinding
import storage.ProgressStore
import app.resources.LanguageReadingModuleStyles
import kotlinx.coroutines.launch

/**
 * Dialog and handler for text size seek bar
 */

object ProgressDialog {

  /**
   * Create thumb containing dynamic TextView for text size seek bar
   */
  private fun renderThumb(activity: FragmentActivity, progress: Int): Drawable {
    // The thumb view is inflated detached, measured with no limits, then laid out and drawn into a
    // bitmap of that size. Bitmap.createBitmap throws if the layout measures to zero width or
    // height.
    val binding = SeekbarThumbBinding.inflate(LayoutInflater.from(activity), null, false)
    binding.progressText.text = progress.toString()
    binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val bitmap = Bitmap.createBitmap(binding.root.measuredWidth, binding.root.measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    binding.root.layout(0, 0, binding.root.measuredWidth, binding.root.measuredHeight)
    binding.root.draw(canvas)
    return BitmapDrawable(activity.resources, bitmap)
  }

  fun show(
    activity: FragmentActivity,
    onProgressChanged: (Float) -> Unit,
    dismissCallback: () -> Unit
  ) {
    val dialog = Dialog(activity, LanguageReadingModuleStyles.LanguageReadingModule_AlertDialog)
    val binding = TextSizeDialogBinding.inflate(activity.layoutInflater)
    activity.lifecycleScope.launch {
      val progress = ProgressStore.getProgress(activity)
      // Stored size becomes bar position by subtracting 9: 14f gives 5. toInt truncates, so 14.7f
      // also gives 5.
      binding.textSizeSeekBar.progress = progress.toInt() - 9
      binding.textSizeSeekBar.max = 18
    }

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setContentView(binding.root)

    binding.saveButton.setOnClickListener { view ->
      onConfirmClick(activity, binding, dismissCallback, dialog, view)
    }
    binding.textSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      // fromUser is ignored, so a programmatic change such as loading the stored size also redraws
      // the thumb and reaches onProgressChanged, provided the position actually changes.
      override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        seekBar?.thumb = renderThumb(activity, progress + 9)
        onProgressChanged((progress + 9).toFloat())
      }

      override fun onStartTrackingTouch(seekBar: SeekBar?) {}

      override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    })
    binding.closeButton.setOnClickListener { view ->
      onCancelClick(dismissCallback, dialog, view)
    }

    dialog.show()
  }

  private fun onConfirmClick(activity: FragmentActivity, binding: TextSizeDialogBinding, dismissCallback: () -> Unit, dialog: Dialog, view: View) {
    activity.lifecycleScope.launch {
      // Position 5 is saved as 14f, and the save completes before dismissCallback runs.
      val progress = (binding.textSizeSeekBar.progress + 9).toFloat()
      ProgressStore.setProgress(activity, progress)
      dismissCallback()
      dialog.dismiss()
    }
  }

  private fun onCancelClick(dismissCallback: () -> Unit, dialog: Dialog, view: View) {
    // Cancel stores nothing and sends no earlier size back, so preview sizes already sent stay
    // with the caller.
    dismissCallback()
    dialog.dismiss()
  }
}
