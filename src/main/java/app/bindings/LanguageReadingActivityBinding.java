/*
 * Binds the main language-reading activity layout: a LinearLayout root holding an ad area and a
 * FragmentContainerView. inflate creates the layout and passes its root to bind. bind looks up the
 * two children and throws a NullPointerException naming the first one it cannot find.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the language_reading_module_activity_language_reading_main layout.
 */
public final class LanguageReadingActivityBinding implements ViewBinding {

    private final android.widget.LinearLayout rootView;

    /**
     * The LinearLayout found under the ad_layout id.
     */
    public final android.widget.LinearLayout adLayout;

    /**
     * The container view found under the photo_animate_fragment_container id.
     */
    public final androidx.fragment.app.FragmentContainerView photoAnimateFragmentContainer;

    /**
     * Called only from bind, once both children are known to be non-null.
     */
    private LanguageReadingActivityBinding(android.widget.LinearLayout rootView,
            android.widget.LinearLayout adLayout,
            androidx.fragment.app.FragmentContainerView photoAnimateFragmentContainer) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.photoAnimateFragmentContainer = photoAnimateFragmentContainer;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static LanguageReadingActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LanguageReadingActivityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout's root rather than the parent. A
        // non-null parent only supplies layout params, and addView below must have a parent if
        // attachToParent is true.
        View root = inflater.inflate(app.resources.LanguageReadingModuleLayouts.language_reading_module_activity_language_reading_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's descendants, ad_layout first, so ad_layout is the one reported when both
     * children are missing.
     */
    public static LanguageReadingActivityBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception
        int id;
        missingId: {
            id = app.resources.LanguageReadingModuleIds.ad_layout;
            android.widget.LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.photo_animate_fragment_container;
            androidx.fragment.app.FragmentContainerView photoAnimateFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (photoAnimateFragmentContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new LanguageReadingActivityBinding((android.widget.LinearLayout) rootView, adLayout, photoAnimateFragmentContainer);
        }
        // id still holds the resource id of the lookup that failed, and it is turned into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
