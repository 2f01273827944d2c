/*
 * Shows the quiz home. It observes the activity-scoped quiz view model for quizzes and totals, and
 * turns the first quiz's card images into group rows through the progress view model. Tapping a
 * card opens the quiz container with that group's index.
 */
package com.example.quizmodule.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quiz.QuizViewModel
import com.example.quizmodule.progressdb.ProgressViewModel
import quiz.resources.Ids
import quiz.resources.Layouts
import quiz.resources.Strings
import quiz.ui.QuizProgressAdapter

/**
 * The quiz home: total progress and correct-answer count, one card per quiz group with its
 * progress (a tap plays the group), and the way to the completed groups.
 */
class FirstFragment : Fragment() {
    private val quizViewModel: QuizViewModel by activityViewModels()
    private val progressViewModel: ProgressViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(Layouts.quiz_fragment_first, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "index" argument carries the tapped group, under the same key the completed list
        // uses.
        val adapter = QuizProgressAdapter { index ->
            findNavController().navigate(Ids.action_FirstFragment_to_quizContainerFragment, bundleOf("index" to index))
        }
        view.findViewById<RecyclerView>(Ids.home_recycler).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        val empty = view.findViewById<View>(Ids.no_content_view)
        quizViewModel.quizzes.observe(viewLifecycleOwner) { quizzes ->
            val images = quizzes.firstOrNull()?.list_of_img.orEmpty()
            // Only the first quiz's images count; with no quiz or no images, the empty view shows
            // and the adapter gets an empty list.
            empty.visibility = if (images.isEmpty()) View.VISIBLE else View.GONE
            // Titles are one-based, so group 0 gets the quiz string followed by 1. groups() also
            // saves each row, so every emission writes the stored progress.
            adapter.setItems(progressViewModel.groups(images) { "${getString(Strings.hunter_quiz_quiz)} ${it + 1}" })
        }
        val total = view.findViewById<TextView>(Ids.total_quiz_progress)
        // The percent sign goes before the number, so 40 shows as "%40".
        quizViewModel.totalProgress.observe(viewLifecycleOwner) { total.text = "%$it" }
        val correct = view.findViewById<TextView>(Ids.total_correct_quiz_progress)
        quizViewModel.totalCorrect.observe(viewLifecycleOwner) { correct.text = "$it" }
        view.findViewById<View>(Ids.done_quiz_show).setOnClickListener {
            findNavController().navigate(Ids.action_quiz_FirstFragment_to_completedFragment)
        }
    }
}
