package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import quiz.resources.Ids
import quiz.resources.Layouts

/**
 * Answer to the quiz exit question: true when the user chose to leave.
 */
fun interface ExitDialogListener {
    fun onExitConfirmed(confirmed: Boolean)
}

/**
 * Asks whether to leave the quiz being played and tells the listener the answer.
 */
class ExitDialog : DialogFragment() {
    private var listener: ExitDialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(Layouts.fragment_quiz_test_exit_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(Ids.exit_test_btn).setOnClickListener { answer(true) }
        view.findViewById<View>(Ids.exit_cancel_btn).setOnClickListener { answer(false) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog restored after recreation has lost its listener, so it closes rather than
        // drop the answer; back asks again.
        if (listener == null) dismiss()
    }

    private fun answer(confirmed: Boolean) {
        dismiss()
        listener?.onExitConfirmed(confirmed)
    }

    companion object {
        const val TAG = "ExitDialog"

        fun show(activity: AppCompatActivity, listener: ExitDialogListener) {
            ExitDialog().apply { this.listener = listener }.show(activity.supportFragmentManager, TAG)
        }
    }
}
