/*
 * Shows one of three short pop-ups over the given activity, picked by variant, and closes it by
 * itself after SHOW_MILLIS. Any variant other than 1 or 2 falls back to the five-correct pop-up.
 */
package dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import quiz.resources.Drawables
import quiz.resources.Ids
import quiz.resources.Layouts
import quiz.resources.Strings

/**
 * The short pop-ups shown while a quiz group is played: 0 after 5 correct answers, 1 to cheer up
 * after wrong ones, 2 after 10 correct answers. Each closes itself after a moment.
 */
object ActivityHelper {
    /**
     * The pop-up stays on screen for 1.5 seconds.
     */
    private const val SHOW_MILLIS = 1500L

    fun show(activity: FragmentActivity, variant: Int) {
        // A finishing or destroyed activity has no live window to attach a Dialog to, so nothing
        // is shown.
        if (activity.isFinishing || activity.isDestroyed) return
        // For example, show(activity, 0) and show(activity, 7) both get the good-job image and
        // text.
        val (image, text) = when (variant) {
            1 -> Drawables.hnter_quiz_oops_illus to Strings.quiz_you_can_make_better
            2 -> Drawables.hnter_quiz_perfect_illus to Strings.quiz_you_answered_correctly_10_times
            else -> Drawables.hnter_quiz_good_job_illus to Strings.quiz_you_answered_correctly_5_times
        }
        val dialog = Dialog(activity)
        dialog.setContentView(Layouts.custom_dialog_box)
        // The window background is made transparent so that only the layout's own shape shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<ImageView>(Ids.imageView3).setImageResource(image)
        dialog.findViewById<TextView>(Ids.text1).setText(text)
        dialog.show()
        // The timer runs on the dialog's decor view. When it fires, it checks again because the
        // dialog may already be closed and the activity may be gone.
        dialog.window?.decorView?.postDelayed({
            if (dialog.isShowing && !activity.isDestroyed) dialog.dismiss()
        }, SHOW_MILLIS)
    }
}
