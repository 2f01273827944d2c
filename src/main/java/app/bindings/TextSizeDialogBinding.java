/*
 * Binds the text-size dialog layout: a MaterialCardView root with a close icon, a save button, a
 * SeekBar and a text view. inflate creates the layout and passes its root to bind. bind looks up
 * the four views in order and throws a NullPointerException naming the first id it cannot find.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the language_reading_module_dialog_text_size layout.
 */
public final class TextSizeDialogBinding implements ViewBinding {

    /**
     * The card that bind received, returned only by getRoot.
     */
    private final com.google.android.material.card.MaterialCardView rootView;

    /**
     * Bound from the btn_close id, the same id name that WordCardBinding and
     * DownloadedDialogBinding use in their own layouts.
     */
    public final android.widget.ImageView closeButton;

    public final com.google.android.material.button.MaterialButton saveButton;

    /**
     * Bound from the id named seekbar.
     */
    public final android.widget.SeekBar textSizeSeekBar;

    /**
     * Bound from the txt_text_size id.
     */
    public final android.widget.TextView textSizeText;

    private TextSizeDialogBinding(com.google.android.material.card.MaterialCardView rootView,
            android.widget.ImageView closeButton,
            com.google.android.material.button.MaterialButton saveButton,
            android.widget.SeekBar textSizeSeekBar,
            android.widget.TextView textSizeText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.textSizeSeekBar = textSizeSeekBar;
        this.textSizeText = textSizeText;
    }

    @Override
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    public static TextSizeDialogBinding inflate(LayoutInflater inflater) {
        // The parent is null, so the card gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static TextSizeDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the card itself, which bind then casts.
        // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(app.resources.LanguageReadingModuleLayouts.language_reading_module_dialog_text_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's descendants in order; if seekbar is missing, the search stops there and
     * txt_text_size is never looked up.
     */
    public static TextSizeDialogBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception
        int id;
        missingId: {
            id = app.resources.LanguageReadingModuleIds.btn_close;
            android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.btn_save;
            com.google.android.material.button.MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.seekbar;
            android.widget.SeekBar textSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (textSizeSeekBar == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.txt_text_size;
            android.widget.TextView textSizeText = ViewBindings.findChildViewById(rootView, id);
            if (textSizeText == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a MaterialCardView.
            return new TextSizeDialogBinding((com.google.android.material.card.MaterialCardView) rootView, closeButton, saveButton, textSizeSeekBar, textSizeText);
        }
        // id holds the first id that was not found, and it is converted to a resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
