/*
 * Binds the views of the learn fragment layout: a toolbar with a back image, an empty-state group
 * with an image, a RecyclerView and a ViewSwitcher. inflate creates the layout and passes its root
 * to bind. bind checks the six views in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. All fields are final and are assigned only after every view has been
 * found.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the language_reading_module_fragment_learn layout.
 */
public final class LearnFragmentBinding implements ViewBinding {

    /**
     * The LinearLayout that bind received, returned only through getRoot.
     */
    private final android.widget.LinearLayout rootView;

    public final android.widget.ImageView imgBack;

    /**
     * Found under the img_empty id inside the layout, not the same view as layoutEmpty.
     */
    public final android.widget.ImageView imgEmpty;

    /**
     * Bound from the layout_empty id and typed as a LinearLayout.
     */
    public final android.widget.LinearLayout layoutEmpty;

    /**
     * Bound from the layout_toolbar id and typed as a ConstraintLayout.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutToolbar;

    public final androidx.recyclerview.widget.RecyclerView recyclerLearn;

    public final android.widget.ViewSwitcher switcher;

    /**
     * Private, so the only way to build one is bind, which passes the views only after all six
     * have been found.
     */
    private LearnFragmentBinding(android.widget.LinearLayout rootView,
            android.widget.ImageView imgBack,
            android.widget.ImageView imgEmpty,
            android.widget.LinearLayout layoutEmpty,
            androidx.constraintlayout.widget.ConstraintLayout layoutToolbar,
            androidx.recyclerview.widget.RecyclerView recyclerLearn,
            android.widget.ViewSwitcher switcher) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgEmpty = imgEmpty;
        this.layoutEmpty = layoutEmpty;
        this.layoutToolbar = layoutToolbar;
        this.recyclerLearn = recyclerLearn;
        this.switcher = switcher;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static LearnFragmentBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static LearnFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root LinearLayout. The
        // parent only supplies layout params; addView below attaches it and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(app.resources.LanguageReadingModuleLayouts.language_reading_module_fragment_learn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view among rootView's descendants, in field order. A null result breaks out of
     * the labelled block, leaving id at that view's resource id. For example, if recycler_learn
     * and switcher are both missing, bind stops at recycler_learn and names only that view.
     */
    public static LearnFragmentBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception
        int id;
        missingId: {
            id = app.resources.LanguageReadingModuleIds.img_back;
            android.widget.ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.img_empty;
            android.widget.ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imgEmpty == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.layout_empty;
            android.widget.LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.layout_toolbar;
            androidx.constraintlayout.widget.ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.recycler_learn;
            androidx.recyclerview.widget.RecyclerView recyclerLearn = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLearn == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.switcher;
            android.widget.ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
            if (switcher == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even when all
            // six children were found.
            return new LearnFragmentBinding((android.widget.LinearLayout) rootView, imgBack, imgEmpty, layoutEmpty, layoutToolbar, recyclerLearn, switcher);
        }
        // Reached only through a break. The numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
