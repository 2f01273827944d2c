package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import app.ui.binding.LearnLanguageExitBinding
import hooks.AdHooks

/**
 * Asks before leaving the app from home, with the large native ad that the application shows in
 * the dialog's ad slot. Exit finishes the activity; Stay closes the dialog.
 */
class ExitDialog : AppCompatDialogFragment() {
    private var binding: LearnLanguageExitBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LearnLanguageExitBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        val activity = requireActivity()
        (activity.application as? AdHooks)?.showNativeAd(activity, binding.adLayout)
        binding.no.setOnClickListener { dismiss() }
        binding.yes.setOnClickListener {
            dismiss()
            activity.finish()
        }
    }
}
