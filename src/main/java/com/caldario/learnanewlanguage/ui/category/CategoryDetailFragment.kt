/*
 * Shows a category's words in a stacked list. onViewCreated first wires the recycler, then
 * collects the view model's word flow into the adapter. Both steps share one lazily created
 * adapter, so the list the recycler displays is the one receiving submissions.
 */
package com.caldario.learnanewlanguage.ui.category

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import adapter.CategoryAdapter
import app.category2.CategoryDetailViewModel
import app.ui2.ItemSpacingDecoration
import app.ui.binding.CategoryDetailBinding as FragmentCategoryDetailBinding
import com.caldario.learnanewlanguage.util.StackLayoutManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CategoryDetailFragment : CategoryDetailFragmentBase<FragmentCategoryDetailBinding>(FragmentCategoryDetailBinding::inflate) {

    private val viewModel by viewModels<CategoryDetailViewModel>()
    /**
     * Built on first access in setupRecycler, so the adapter exists before any list is submitted.
     */
    private val adapter = lazy { CategoryAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        withBinding {
            setupRecycler()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while resumed and restarts on each resume; collectLatest drops
            // unfinished work when a newer list arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // When words is null, nothing is submitted and the list stays empty.
                viewModel.words?.collectLatest {
                    adapter.value.submitList(it)
                }
            }
        }
    }

    private fun FragmentCategoryDetailBinding.setupRecycler(){
        items.layoutManager = StackLayoutManager(false).apply {
            setItemDecoration(ItemSpacingDecoration())
        }
        items.adapter = adapter.value
    }
}
