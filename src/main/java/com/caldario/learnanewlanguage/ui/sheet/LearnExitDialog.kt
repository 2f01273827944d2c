/*
 * Bottom sheet that asks the user to stay or leave. Stay only closes the sheet; exit closes it and
 * then calls the listener passed at construction.
 */
package com.caldario.learnanewlanguage.ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.view.ContextThemeWrapper
import app.res.ThemeIds
import app.ui.binding.LearnExitSheetBinding

@Keep
class LearnExitDialog(val listener: () -> Unit = {}) : HiltLearnExitDialog() {

    // Set in onCreateView; while it is null, onViewCreated wires no clicks.
    private var binding: LearnExitSheetBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet restored after recreation has lost its listener, so it closes rather than offer
        // an exit that does nothing; back asks again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The cloned inflater resolves the layout against Theme_LearnLanguage whatever theme the
        // host activity uses.
        val langInflater = inflater.cloneInContext(
            ContextThemeWrapper(requireActivity(), ThemeIds.Theme_LearnLanguage)
        )
        binding = LearnExitSheetBinding.inflate(langInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            stay.setOnClickListener { dismiss() }
            exit.setOnClickListener {
                // The sheet closes first, then the listener runs, so the listener acts with the
                // sheet already dismissed.
                dismiss()
                listener()
            }
        }
    }
}
