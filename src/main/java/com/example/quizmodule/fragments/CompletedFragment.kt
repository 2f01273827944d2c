/*
 * Shows the completed categories from ProgressViewModel in a list, or an empty-state view when
 * there are none. The binding is inflated in onCreateView and then used in onViewCreated, which
 * wires the adapter, the observer and the back button. Tapping an item runs showAd, and its
 * callback navigates to the quiz container with the tapped item. The back button pops the
 * navigation back stack.
 */
package com.example.quizmodule.fragments

import adapters.CompletedCategoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core.AndroidUtils
import app.core.FragmentNavigation
import com.example.quizmodule.QuizAppMainActivity
import com.example.quizmodule.progressdb.ProgressViewModel
import com.helper.ads.library.core.utils.showAd
import databinding.CompletedBinding

/**
 * Screen listing the completed entries.
 */
class CompletedFragment : Fragment() {
    private var _binding: CompletedBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView has set _binding.
     */
    private val binding: CompletedBinding
        get() = _binding!!

    private val viewModel: ProgressViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = CompletedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val completedAdapter = CompletedCategoryAdapter {
            val activity = activity
            // When the activity is not alive or is not a QuizAppMainActivity, the tap does
            // nothing: no ad and no navigation.
            if (AndroidUtils.isActivityAlive(activity) && activity is QuizAppMainActivity) {
                // Show an interstitial first, then open the selected entry
                showAd(
                    activity = activity,
                    interstitialKey = activity.getConfigKeys()?.interstitialEnableKey,
                    location = "open_tutorial"
                ) {
                    FragmentNavigation.navigateWhenResumed(
                        this,
                        CompletedFragmentDirections.actionCompletedFragmentToQuizContainerFragment(it),
                    )
                }
            }
        }
        // Observing with viewLifecycleOwner ties updates to the fragment's view rather than to the
        // fragment itself.
        viewModel.completedCategories.observe(viewLifecycleOwner) {
            // An empty list is not submitted, so the adapter keeps its previous items; they are
            // only hidden.
            if (it.isEmpty()) {
                binding.empty.visibility = View.VISIBLE
                binding.completedList.visibility = View.GONE
            } else {
                completedAdapter.submitList(it)
                binding.empty.visibility = View.GONE
                binding.completedList.visibility = View.VISIBLE
            }
        }
        binding.completedList.adapter = completedAdapter
        binding.btnBack.setOnClickListener { onButtonClick(it) }
    }

    private fun onButtonClick(it: View) {
        findNavController().popBackStack()
    }
}
