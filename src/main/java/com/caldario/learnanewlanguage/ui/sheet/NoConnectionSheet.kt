/*
 * Bottom sheet shown when there is no connection. Its continue button returns to the categories
 * screen through the back stack, and it dismisses itself only when that screen cannot be reached.
 */
package com.caldario.learnanewlanguage.ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.res.IdResources
import app.ui.binding.NoConnectionSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NoConnectionSheet : BottomSheetDialogFragment() {

    private lateinit var binding: NoConnectionSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NoConnectionSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnContinue.setOnClickListener {
            val navigated = findNavController()
                .popBackStack(IdResources.categoriesFragment, false)
            if (!navigated) {
                dismiss()
            }
        }
    }
}
