/*
 * Shows the listening items held by an activity-scoped view model in a RecyclerView list. While
 * the view is resumed, it combines the view model's load state with its expanded flag. Each
 * emission sets the loading bar and the favorite icon, and submits either all items or only the
 * favorites. Tapping an item first records it in the view model, then passes navigation to the
 * preview screen to showAdFromFragment as its action. The favorite button passes the expanded
 * toggle through the same helper.
 */
package com.obvara.pelvetec.ui.listening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.isActivityAlive
import app.core.safeNavigateTo
import app.listening.ListeningAdapter
import app.listening3.FavoritesStore
import app.pelvetec.DrawableIds
import app.pelvetec.databinding.PelveTecFragmentListeningListBinding
import com.helper.ads.library.core.utils.showAdFromFragment
import com.obvara.pelvetec.data.ListeningItem
import com.obvara.pelvetec.ui.listening.ListeningViewModel.UiState as State
import com.obvara.pelvetec.ui.main.PelveTecActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ListeningListFragment : Fragment() {

    /**
     * Scoped to the host activity, so the selected item and the expanded flag outlive this
     * fragment's view.
     */
    private val viewModel: ListeningViewModel by activityViewModels()
    /**
     * Built once per fragment instance and reattached to each new RecyclerView in onCreateView.
     */
    private val adapter by lazy {
        ListeningAdapter(::onListeningItemSelected)
    }

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every later use goes
     * through safe calls.
     */
    private var binding: PelveTecFragmentListeningListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PelveTecFragmentListeningListBinding.inflate(inflater, container, false)
        binding.listView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ListeningListFragment.adapter
        }
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so unhooking it here lets the old
        // RecyclerView be released with its view.
        binding?.listView?.layoutManager = null
        binding?.listView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.backButton?.setOnClickListener(::onBackClicked)
        binding?.favButton?.setOnClickListener(::onFavoriteClicked)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment leaves RESUMED and restarts on resume, rendering
            // the latest values again.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Emits once both flows have a value, then again whenever either one changes.
                combine(viewModel.state, viewModel.expanded) { state, expanded -> state to expanded }
                    .collectLatest { (state, expanded) ->
                        binding?.loadingBar?.visibility = if (state == State.Loading) View.VISIBLE else View.GONE
                        // Loading and any other non-Success state give an empty list, so the rows
                        // are cleared.
                        val items = (state as? State.Success)?.stories ?: emptyList()
                        // Local copy so the null check smart-casts; with no context the unfiltered
                        // branch is taken.
                        val context = context
                        // With the favorites toggle on, only favorite items are listed
                        if (expanded && context != null) {
                            binding?.favButton?.setImageResource(DrawableIds.listening_practice_ic_fav)
                            // The filter only reruns when state or expanded emits; for example, 5
                            // items with 2 favorites show 2 rows.
                            adapter.submitList(items.filter { FavoritesStore.isFavorite(context, it.id) })
                        } else {
                            binding?.favButton?.setImageResource(DrawableIds.listening_practice_ic_un_fav)
                            adapter.submitList(items)
                        }
                    }
            }
        }
    }

    private fun onListeningItemSelected(item: ListeningItem) {
        // Recorded before the activity check, so the selection is stored even if navigation is
        // skipped.
        viewModel.setSelectedItem(item)
        // Continues only when the activity is alive and is a PelveTecActivity; otherwise nothing
        // further happens.
        activity?.takeIf { it.isActivityAlive() }
            ?.let { it as? PelveTecActivity }
            ?.let { a ->
                showAdFromFragment(
                    fragment = this,
                    enabledKey = a.configKeys()?.interstitialEnableKey,
                    placement = "listening_practice_list_clicked_item",
                    action = ::navigateToPreview,
                )
            }
    }

    private fun navigateToPreview() {
        safeNavigateTo(ListeningListDirections) { toPreviewAction() }
    }

    private fun onBackClicked(v: View) {
        // Closes the whole activity instead of popping the navigation back stack.
        activity?.takeIf { it.isActivityAlive() }
            ?.let { it as? AppCompatActivity }
            ?.let { it.finish() }
    }

    private fun onFavoriteClicked(v: View) {
        // Same gate as item selection; the toggle runs only as the helper's action.
        activity?.takeIf { it.isActivityAlive() }
            ?.let { it as? PelveTecActivity }
            ?.let { a ->
                showAdFromFragment(
                    fragment = this,
                    enabledKey = a.configKeys()?.interstitialEnableKey,
                    placement = "listening_practice_fav",
                    action = ::toggleFavorite,
                )
            }
    }

    private fun toggleFavorite() {
        // Flipping expanded makes the combined flow emit again, which switches the icon and the
        // filter.
        viewModel.toggleExpanded()
    }
}
