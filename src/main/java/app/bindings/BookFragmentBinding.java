/*
 * Holds typed references to the views of the book fragment layout that it names, so screen code
 * reaches them without repeated lookups. inflate builds the layout from a LayoutInflater and
 * passes its root to bind. bind looks up fifteen views by id in a fixed order, stops at the first
 * one that is absent, and throws a NullPointerException naming that resource. The translated-word
 * card is wrapped in its own WordCardBinding, so the card's four inner views must exist too. All
 * fields are final and set only by the private constructor.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the language_reading_module_fragment_book layout.
 */
public final class BookFragmentBinding implements ViewBinding {

    /**
     * Exposed only through getRoot. It is the view bind was given, cast to LinearLayout.
     */
    private final android.widget.LinearLayout rootView;

    /**
     * Bound from the btn_play id, so the field name does not match the resource name.
     */
    public final android.widget.ImageView playButton;

    public final android.widget.ImageView imgAdjustTextSize;

    public final android.widget.ImageView imgBack;

    public final android.widget.ImageView imgDecrease;

    public final android.widget.ImageView imgIncrease;

    public final android.widget.ImageView imgTranslate;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutPlayer;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutToolbar;

    /**
     * A nested binding for the view with id layout_translate. The card view itself is reached
     * through its getRoot().
     */
    public final WordCardBinding translateLayout;

    /**
     * Bound from the id named progress.
     */
    public final android.widget.ProgressBar progressBar;

    public final android.widget.ScrollView scrollContent;

    public final androidx.appcompat.widget.AppCompatSeekBar seekPlayer;

    public final android.widget.TextView txtContent;

    public final android.widget.TextView txtToolbarTitle;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so none of these
     * fields is ever null.
     */
    private BookFragmentBinding(android.widget.LinearLayout rootView,
            android.widget.ImageView playButton,
            android.widget.ImageView imgAdjustTextSize,
            android.widget.ImageView imgBack,
            android.widget.ImageView imgDecrease,
            android.widget.ImageView imgIncrease,
            android.widget.ImageView imgTranslate,
            androidx.constraintlayout.widget.ConstraintLayout layoutContent,
            androidx.constraintlayout.widget.ConstraintLayout layoutPlayer,
            androidx.constraintlayout.widget.ConstraintLayout layoutToolbar,
            WordCardBinding translateLayout,
            android.widget.ProgressBar progressBar,
            android.widget.ScrollView scrollContent,
            androidx.appcompat.widget.AppCompatSeekBar seekPlayer,
            android.widget.TextView txtContent,
            android.widget.TextView txtToolbarTitle) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.imgAdjustTextSize = imgAdjustTextSize;
        this.imgBack = imgBack;
        this.imgDecrease = imgDecrease;
        this.imgIncrease = imgIncrease;
        this.imgTranslate = imgTranslate;
        this.layoutContent = layoutContent;
        this.layoutPlayer = layoutPlayer;
        this.layoutToolbar = layoutToolbar;
        this.translateLayout = translateLayout;
        this.progressBar = progressBar;
        this.scrollContent = scrollContent;
        this.seekPlayer = seekPlayer;
        this.txtContent = txtContent;
        this.txtToolbarTitle = txtToolbarTitle;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root stays detached and gets no layout params from a
     * container.
     */
    public static BookFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent fails at addView, because parent is used
     * without a check.
     */
    public static BookFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the layout's own root rather than the
        // parent, and bind always receives the LinearLayout it casts. The parent is passed only so
        // the root gets layout params, and attaching happens separately below.
        View root = inflater.inflate(app.resources.LanguageReadingModuleLayouts.language_reading_module_fragment_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view among rootView's descendants, in declaration order. Any failed
     * lookup breaks out of the labelled block to the error path, so reaching the return means all
     * fifteen were found. For example, if img_back is missing, id holds img_back's value at the
     * break, and the exception names that resource even if later views are missing too.
     */
    public static BookFragmentBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception
        int id;
        missingId: {
            id = app.resources.LanguageReadingModuleIds.btn_play;
            android.widget.ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.img_adjust_text_size;
            android.widget.ImageView imgAdjustTextSize = ViewBindings.findChildViewById(rootView, id);
            if (imgAdjustTextSize == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.img_back;
            android.widget.ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.img_decrease;
            android.widget.ImageView imgDecrease = ViewBindings.findChildViewById(rootView, id);
            if (imgDecrease == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.img_increase;
            android.widget.ImageView imgIncrease = ViewBindings.findChildViewById(rootView, id);
            if (imgIncrease == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.img_translate;
            android.widget.ImageView imgTranslate = ViewBindings.findChildViewById(rootView, id);
            if (imgTranslate == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.layout_content;
            androidx.constraintlayout.widget.ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.layout_player;
            androidx.constraintlayout.widget.ConstraintLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayer == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.layout_toolbar;
            androidx.constraintlayout.widget.ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.layout_translate;
            // Fetched as a plain View because only the card's children matter here;
            // WordCardBinding checks their types.
            View translateLayout = ViewBindings.findChildViewById(rootView, id);
            if (translateLayout == null) {
                break missingId;
            }
            // If a view inside the card is missing, WordCardBinding.bind throws here, before any
            // later lookup in this method runs.
            WordCardBinding binding_translateLayout = WordCardBinding.bind(translateLayout);

            id = app.resources.LanguageReadingModuleIds.progress;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.scroll_content;
            android.widget.ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.seek_player;
            androidx.appcompat.widget.AppCompatSeekBar seekPlayer = ViewBindings.findChildViewById(rootView, id);
            if (seekPlayer == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.txt_content;
            android.widget.TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.txt_toolbar_title;
            android.widget.TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtToolbarTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even when
            // every child was found.
            return new BookFragmentBinding((android.widget.LinearLayout) rootView, playButton, imgAdjustTextSize, imgBack, imgDecrease, imgIncrease, imgTranslate, layoutContent, layoutPlayer, layoutToolbar, binding_translateLayout, progressBar, scrollContent, seekPlayer, txtContent, txtToolbarTitle);
        }
        // Reached only through a break, so id still holds the first id whose view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
