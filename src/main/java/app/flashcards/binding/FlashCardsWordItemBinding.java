/*
 * Binds a word list row, a FrameLayout with a remove icon, a sound icon and the word text, to
 * typed final fields. inflate creates the row under an optional parent and passes it to bind. bind
 * finds the three children in order and constructs the binding only when all exist; otherwise it
 * throws, naming the first missing id.
 */
package app.flashcards.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.module.flashcards.FlashCardsIds;
import lib.module.flashcards.FlashCardsLayouts;

public final class FlashCardsWordItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final TextView txtWord;

  /**
   * Only bind calls this, after every view has been found.
   */
  private FlashCardsWordItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgRemove,
      @NonNull ImageView imgSound, @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.imgRemove = imgRemove;
    this.imgSound = imgSound;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashCardsWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the row itself. Attaching happens right
    // after and needs a non-null parent.
    View root = inflater.inflate(FlashCardsLayouts.flash_cards_layout_all_words_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashCardsWordItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = FlashCardsIds.img_remove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = FlashCardsIds.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_word;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FlashCardsWordItemBinding((FrameLayout) rootView, imgRemove, imgSound, txtWord);
    }
    // For example, if img_remove and img_sound are found but txt_word is not, id is txt_word here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
