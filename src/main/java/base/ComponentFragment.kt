package base

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.res.LanguageBottomSheetDirections
import app.ui2.playRawResource
import com.caldario.learnanewlanguage.ui.learned.releaseRecyclerView
import com.caldario.learnanewlanguage.ui.learned.setupRecyclerView
import sound.SoundEffect

/**
 * Base of the app's screens: inflates the screen's view binding with [inflate], keeps it while the
 * view lives, and offers the navigation, saved-state, sound and list helpers the screens share.
 */
abstract class ComponentFragment<B : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B
) : Fragment() {
    private var _binding: B? = null

    /** The view's binding; only valid between onCreateView and onDestroyView. */
    val binding: B
        get() = checkNotNull(_binding) { "View binding used outside the view's lifetime" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Runs [block] on the binding while the view exists; returns null when it does not. */
    fun <R> binding(block: B.() -> R): R? = _binding?.block()

    fun <R> withBinding(block: B.() -> R): R? = binding(block)

    /** Navigates to the directions that [block] makes from [directions], if this screen is still current. */
    fun <D> navigateTo(directions: D, block: D.() -> NavDirections) {
        val navController = findNavController()
        val action = directions.block()
        if (navController.currentDestination?.getAction(action.actionId) != null) {
            navController.navigate(action)
        }
    }

    /** Navigates with the app-wide directions (the result sheet). */
    fun globalNavigateTo(block: LanguageBottomSheetDirections.Companion.() -> NavDirections) =
        navigateTo(LanguageBottomSheetDirections, block)

    /** Calls [onChange] with each value set under [key] in this entry's saved state (by a screen above it). */
    fun observeBoolean(key: String, default: Boolean, onChange: (Boolean) -> Unit) {
        val handle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        handle.getLiveData(key, default).observe(viewLifecycleOwner) { onChange(it) }
    }

    fun showFeedback(sound: SoundEffect, player: MediaPlayer) = playRawResource(player, sound.resId)

    fun playFeedback(sound: SoundEffect, player: MediaPlayer) = showFeedback(sound, player)

    fun setupRecycler(list: RecyclerView, adapter: RecyclerView.Adapter<*>, layoutManager: RecyclerView.LayoutManager) =
        list.setupRecyclerView(adapter, layoutManager)

    fun setupList(list: RecyclerView, adapter: RecyclerView.Adapter<*>, layoutManager: RecyclerView.LayoutManager) =
        setupRecycler(list, adapter, layoutManager)

    /**
     * Detaches the list's adapter and layout manager, so neither outlives the view: the screens keep
     * both for their next view, and a layout manager can be attached to one list only.
     */
    fun setupChoices(list: RecyclerView) = list.releaseRecyclerView()

    fun setupLanguages(list: RecyclerView) = setupChoices(list)

    /** A tap on [back] leaves the screen. */
    fun setupBackButton(back: View) {
        back.setOnClickListener { findNavController().popBackStack() }
    }

    fun setupBack(back: View) = setupBackButton(back)
}
