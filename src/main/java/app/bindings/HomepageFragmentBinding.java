/*
 * Binds the views of the homepage fragment layout: a toolbar with a back image, a learn button
 * built from a layout, a Lottie animation, a progress indicator, a list of common words, a
 * ViewSwitcher and two text views. inflate creates the layout and hands its root to bind. bind
 * fetches the nine views in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. All fields are final and non-null once the binding exists.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the language_reading_module_fragment_homepage layout.
 */
public final class HomepageFragmentBinding implements ViewBinding {

    /**
     * The LinearLayout that bind was given, returned by getRoot.
     */
    private final android.widget.LinearLayout rootView;

    /**
     * Bound from the btn_learn id, although the view it expects there is a ConstraintLayout and
     * not a Button.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout learnButtonLayout;

    public final android.widget.ImageView imgBack;

    /**
     * In this layout the view with id layout_toolbar must be a LinearLayout, while the book and
     * learn layouts expect a ConstraintLayout under the same id name.
     */
    public final android.widget.LinearLayout layoutToolbar;

    public final com.airbnb.lottie.LottieAnimationView lottieLearn;

    /**
     * Bound from the id named progress. Here the view must be a CircularProgressIndicator, while
     * the book layout uses a ProgressBar under the same id name.
     */
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;

    public final androidx.recyclerview.widget.RecyclerView recyclerCommonWords;

    /**
     * A ViewSwitcher shows one child at a time, which lets the screen switch between two states in
     * one slot.
     */
    public final android.widget.ViewSwitcher switcher;

    public final android.widget.TextView txtLearn;

    public final android.widget.TextView txtNoContent;

    /**
     * Private, so instances come only from bind, after all nine lookups have succeeded.
     */
    private HomepageFragmentBinding(android.widget.LinearLayout rootView,
            androidx.constraintlayout.widget.ConstraintLayout learnButtonLayout,
            android.widget.ImageView imgBack,
            android.widget.LinearLayout layoutToolbar,
            com.airbnb.lottie.LottieAnimationView lottieLearn,
            com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator,
            androidx.recyclerview.widget.RecyclerView recyclerCommonWords,
            android.widget.ViewSwitcher switcher,
            android.widget.TextView txtLearn,
            android.widget.TextView txtNoContent) {
        this.rootView = rootView;
        this.learnButtonLayout = learnButtonLayout;
        this.imgBack = imgBack;
        this.layoutToolbar = layoutToolbar;
        this.lottieLearn = lottieLearn;
        this.progressIndicator = progressIndicator;
        this.recyclerCommonWords = recyclerCommonWords;
        this.switcher = switcher;
        this.txtLearn = txtLearn;
        this.txtNoContent = txtNoContent;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static HomepageFragmentBinding inflate(LayoutInflater inflater) {
        // The parent is null, so the root is left unattached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    public static HomepageFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root LinearLayout rather than
        // the parent. Attaching is done afterwards by addView, which needs parent to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(app.resources.LanguageReadingModuleLayouts.language_reading_module_fragment_homepage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view among rootView's descendants, in field order. A null result
     * breaks out of the labelled block with id still set to that view's resource id. For example,
     * if lottie_learn is missing, bind stops there and reports lottie_learn, and the progress and
     * later views are never looked up.
     */
    public static HomepageFragmentBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception
        int id;
        missingId: {
            id = app.resources.LanguageReadingModuleIds.btn_learn;
            androidx.constraintlayout.widget.ConstraintLayout learnButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (learnButtonLayout == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.img_back;
            android.widget.ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.layout_toolbar;
            android.widget.LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.lottie_learn;
            com.airbnb.lottie.LottieAnimationView lottieLearn = ViewBindings.findChildViewById(rootView, id);
            if (lottieLearn == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.progress;
            com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.recycler_common_words;
            androidx.recyclerview.widget.RecyclerView recyclerCommonWords = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCommonWords == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.switcher;
            android.widget.ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
            if (switcher == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.txt_learn;
            android.widget.TextView txtLearn = ViewBindings.findChildViewById(rootView, id);
            if (txtLearn == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.txt_no_content;
            android.widget.TextView txtNoContent = ViewBindings.findChildViewById(rootView, id);
            if (txtNoContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a LinearLayout, even when
            // every child was found.
            return new HomepageFragmentBinding((android.widget.LinearLayout) rootView, learnButtonLayout, imgBack, layoutToolbar, lottieLearn, progressIndicator, recyclerCommonWords, switcher, txtLearn, txtNoContent);
        }
        // Reached only through a break, so the resource name comes from the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
