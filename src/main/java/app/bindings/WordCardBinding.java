/*
 * Binds the translated-word card: a MaterialCardView with a close icon, a play icon, an
 * add-to-learn button and the translated text. It has no inflate methods, so it is only built by
 * bind on a card view that already exists, as BookFragmentBinding.bind does for its
 * layout_translate view. bind throws a NullPointerException naming the first id it cannot find.
 */
package app.bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the translated-word card included in the book layout.
 */
public final class WordCardBinding implements ViewBinding {

    /**
     * The card view that was passed to bind, cast to MaterialCardView.
     */
    private final com.google.android.material.card.MaterialCardView rootView;

    public final android.widget.ImageView closeButton;

    /**
     * Bound from the ic_play id.
     */
    public final android.widget.ImageView playIcon;

    /**
     * Bound from the txt_add_to_learn id, though the view it expects there is a MaterialButton.
     */
    public final com.google.android.material.button.MaterialButton addToLearnButton;

    /**
     * Bound from the txt_translated id.
     */
    public final android.widget.TextView translatedText;

    private WordCardBinding(com.google.android.material.card.MaterialCardView rootView,
            android.widget.ImageView closeButton,
            android.widget.ImageView playIcon,
            com.google.android.material.button.MaterialButton addToLearnButton,
            android.widget.TextView translatedText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.playIcon = playIcon;
        this.addToLearnButton = addToLearnButton;
        this.translatedText = translatedText;
    }

    @Override
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Looks up the four views among rootView's descendants in order. Because BookFragmentBinding
     * calls this in the middle of its own bind, a failure here ends that bind as well.
     */
    public static WordCardBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception
        int id;
        missingId: {
            id = app.resources.LanguageReadingModuleIds.btn_close;
            android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.ic_play;
            android.widget.ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.txt_add_to_learn;
            com.google.android.material.button.MaterialButton addToLearnButton = ViewBindings.findChildViewById(rootView, id);
            if (addToLearnButton == null) {
                break missingId;
            }

            id = app.resources.LanguageReadingModuleIds.txt_translated;
            android.widget.TextView translatedText = ViewBindings.findChildViewById(rootView, id);
            if (translatedText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the card root is not a MaterialCardView.
            return new WordCardBinding((com.google.android.material.card.MaterialCardView) rootView, closeButton, playIcon, addToLearnButton, translatedText);
        }
        // Reached only through a break, so the name comes from the first id whose view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
