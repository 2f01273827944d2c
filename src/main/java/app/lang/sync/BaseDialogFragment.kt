package app.lang.sync

import android.content.Context
import androidx.appcompat.app.AppCompatDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Hand-kept Hilt base of the language dialogs: on attach, asks the fragment component to inject
 * the dialog's fields.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (injected) return
        injected = true
        val component = FragmentComponentManager(this).generatedComponent()
        when (this) {
            is LanguageDialog -> (component as LanguageDialogInjector).inject(this)
            is LanguageChooseDialog -> (component as LanguageChooseDialogInjector).inject(this)
        }
    }
}
