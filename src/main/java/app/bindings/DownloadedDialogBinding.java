/*
 * Binds the views of the downloaded dialog layout: a close icon, a done button, an image and two
 * text views under a MaterialCardView root. inflate creates the layout and passes its root to
 * bind. bind looks up the five views in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. All fields are final and are set only after every lookup succeeds.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the language_reading_module_dialog_downloaded layout.
 */
public final class DownloadedDialogBinding implements ViewBinding {

    /**
     * Reached only through getRoot. It is the view bind received, cast to MaterialCardView.
     */
    private final com.google.android.material.card.MaterialCardView rootView;

    /**
     * Bound from the btn_close id. Other fields likewise come from ids whose names differ, such as
     * btn_done, img_downloaded and txt_desc.
     */
    public final android.widget.ImageView closeButton;

    public final com.google.android.material.button.MaterialButton doneButton;

    public final android.widget.ImageView downloadedImage;

    public final android.widget.TextView descriptionText;

    public final android.widget.TextView titleText;

    private DownloadedDialogBinding(com.google.android.material.card.MaterialCardView rootView,
            android.widget.ImageView closeButton,
            com.google.android.material.button.MaterialButton doneButton,
            android.widget.ImageView downloadedImage,
            android.widget.TextView descriptionText,
            android.widget.TextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.downloadedImage = downloadedImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    public static DownloadedDialogBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the card is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static DownloadedDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the card itself. A non-null parent only
        // supplies layout params, and attaching is done separately by addView, which needs parent
        // to be non-null whenever attachToParent is true.
        View root = inflater.inflate(app.resources.LanguageReadingModuleLayouts.language_reading_module_dialog_downloaded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's descendants for each required view in order. The first null result
     * breaks out of the labelled block, leaving id at that view's resource id. If both btn_done
     * and txt_title are missing, only btn_done is reported, because the search stops there.
     */
    public static DownloadedDialogBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception
        int id;
        missingId: {
            id = app.resources.LanguageReadingModuleIds.btn_close;
            android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.btn_done;
            com.google.android.material.button.MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.img_downloaded;
            android.widget.ImageView downloadedImage = ViewBindings.findChildViewById(rootView, id);
            if (downloadedImage == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.txt_desc;
            android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.txt_title;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a MaterialCardView.
            return new DownloadedDialogBinding((com.google.android.material.card.MaterialCardView) rootView, closeButton, doneButton, downloadedImage, descriptionText, titleText);
        }
        // Turns the remembered numeric id into its resource name so the message says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
