/*
 * Shows the reading-module homepage: a list of books that comes from a TranslateViewModel shared
 * with the host activity, plus back and learn buttons. Tapping a book item first goes through an
 * interstitial ad placement and then navigates to the book screen with the book's id. A separate
 * book callback starts a download, and each DownloadState that arrives toggles the progress
 * indicator and updates that book's row. When the view is created, the fragment switches between
 * the list and the no-content text from the speech results, and it asks the view model to load
 * words each time combinedLanguages emits true.
 */
package lib.module.languagereadingmodule.presentation.homepage

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.core.AndroidUtils
import app.core.FragmentNavigation
import decoration.SpacingItemDecoration as GridSpacingItemDecoration
import app.dialog.ConfirmDialog
import app.dialog.TranslateViewModel
import app.dimens.Dimens
import app.language.DownloadState
import app.language2.LanguageReadingBook
import app.reading.ReadingModuleAdapter
import app.resources.LanguageReadingModuleStrings
import app.ui.BaseBindingFragment
import com.helper.ads.library.core.utils.showAdFromFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.bindings.HomepageFragmentBinding as LanguageReadingModuleFragmentHomepageBinding

class HomepageFragment : BaseBindingFragment<LanguageReadingModuleFragmentHomepageBinding>(LanguageReadingModuleFragmentHomepageBinding::inflate) {

    /**
     * Scoped to the activity, so this fragment shares the view model's state with the activity and
     * with other fragments in the same activity.
     */
    private val viewModel: TranslateViewModel by activityViewModels()

    /**
     * Lazy because resources need an attached context; keeping a single instance lets
     * createBinding remove and re-add the same object.
     */
    private val itemDecoration by lazy {
        GridSpacingItemDecoration(2, resources.getDimension(Dimens.dp_16).toInt(), includeEdge = false)
    }

    /**
     * Built with the fragment rather than with the view, so it keeps its submitted list when the
     * view is recreated.
     */
    private val adapter = ReadingModuleAdapter(onItemClicked = {
        onItemClick(it)
    }, onBookClicked = { currentAdapter, book ->
        onBookClick(currentAdapter, book)
    })

    /**
     * Navigation runs only inside the ad helper's callback; the book's id is passed to the book
     * screen as a Long.
     */
    private fun onItemClick(readingBook: LanguageReadingBook) {
        showAdFromFragment(
            fragment = this,
            enabledKey = viewModel.configKeys?.interstitialEnableKey,
            placement = "BOOK_CLICKED_INTERS"
        ) {
            FragmentNavigation.navigateWhenResumed(
                fragment = this,
                directionsProvider = HomepageFragmentDirections.openBookAction(
                    readingBook.id.toLong()
                )
            )
        }
    }

    private fun onBookClick(currentAdapter: ReadingModuleAdapter, book: LanguageReadingBook) {
        val activity = activity
        // Returns early if the activity is null, no longer alive, or not an AppCompatActivity, so
        // no download starts for a detached fragment.
        if (!AndroidUtils.isActivityAlive(activity) || activity !is AppCompatActivity) {
            return
        }
        activity.application

        openBook(currentAdapter, book)
    }
    private fun openBook(currentAdapter: ReadingModuleAdapter, transfer: LanguageReadingBook) {

        // Marks the book as Downloading before collecting, but the row is not refreshed here.
        transfer.downloadState = DownloadState.Downloading(transfer.id)
            // The collection is tied to the view's lifecycle and stops when the view is destroyed;
            // collectLatest abandons the handling of a state once a newer state arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.translate(transfer).collectLatest {
                    when (val state = it) {
                        is DownloadState.Downloaded -> {
                            getBinding()?.progressIndicator?.visibility = View.GONE
                            // For Downloaded, the state is stored on the book and its row is
                            // refreshed only inside the dialog's callback.
                            ConfirmDialog.show(requireActivity()) {
                                transfer.downloadState = state
                                currentAdapter.refreshItem(transfer)
                            }
                        }
                        is DownloadState.Fail -> {
                            getBinding()?.progressIndicator?.visibility = View.GONE
                            Toast.makeText(
                                requireContext(),
                                LanguageReadingModuleStrings.language_reading_module_could_not_downloaded,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            // Fail and NotDownloaded store the state and refresh the row right
                            // away, while Downloading only shows the indicator.
                            transfer.downloadState = state
                            currentAdapter.refreshItem(transfer)
                        }
                        is DownloadState.NotDownloaded -> {
                            getBinding()?.progressIndicator?.visibility = View.GONE
                            transfer.downloadState = state
                            currentAdapter.refreshItem(transfer)
                        }
                        is DownloadState.Downloading -> {
                            getBinding()?.progressIndicator?.visibility = View.VISIBLE
                        }
                    }

                    it.toString()
                }
        }
    }
    private fun onBackClicked(view: View?) {
        requireActivity().finish()
    }

    private fun onLearnClicked(view: View?) {
        showAdFromFragment(
            fragment = this,
            enabledKey = viewModel.configKeys?.interstitialEnableKey,
            placement = "LEARN_CLICKED_INTERS"
        ) {
            navigateToLearn()
        }
    }

    private fun navigateToLearn() {
        FragmentNavigation.navigateWhenResumed(
            fragment = this,
            directionsProvider = HomepageFragmentDirections.openLearnAction()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.speechLiveData.observe(viewLifecycleOwner) { result ->
            val binding = getBinding()
            // A failure and a success with null data both show the no-content text.
            result.onSuccess { data ->
                if (data != null) {
                    // Example: ids 4, 5 and 6 have remainders 1, 2 and 0, so they are shown as 6,
                    // 4, 5; sortedBy keeps books with equal remainders in their input order.
                    binding?.let { AndroidUtils.showViewIfNeeded(it.switcher, it.recyclerCommonWords) }
                    // Books are ordered by their id modulo 3
                    adapter.submitList(data.sortedBy { it.id % 3 })
                } else {
                    binding?.let { AndroidUtils.showViewIfNeeded(it.switcher, it.txtNoContent) }
                }
            }.onFailure {
                binding?.let { AndroidUtils.showViewIfNeeded(it.switcher, it.txtNoContent) }
            }
        }

        // The results of loadWordResult are expected to come back through speechLiveData, which is
        // observed above.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.combinedLanguages.collectLatest {
                if (it) {
                    viewModel.loadWordResult()
                }
            }
        }
    }

    override fun createBinding(): LanguageReadingModuleFragmentHomepageBinding? {
        // Returns null when there is no binding yet. The decoration is removed before it is added
        // so that repeated calls do not stack copies of it.
        return getBinding()?.apply {
            imgBack.setOnClickListener(this@HomepageFragment::onBackClicked)
            learnButtonLayout.setOnClickListener(this@HomepageFragment::onLearnClicked)
            recyclerCommonWords.removeItemDecoration(itemDecoration)
            recyclerCommonWords.addItemDecoration(itemDecoration)
            recyclerCommonWords.adapter = adapter
        }
    }
}
