/*
 * Binds the learn-words list item: a MaterialCardView with delete, sound and tick images, an inner
 * ConstraintLayout, and the word and translated-word texts. inflate creates the item layout,
 * attaches it only on request, and passes the result to bind. bind resolves the six children by id
 * in a fixed order, recording each id before its lookup so the first absent view can be named in
 * the thrown exception. Only when all six exist does it build the binding.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources.LanguageReadingModuleIds;
import app.resources.LanguageReadingModuleLayouts;

public final class LearnWordsItemBinding implements ViewBinding {
  private final MaterialCardView root;

  public final ImageView deleteImage;

  public final ImageView soundImage;

  public final ImageView tickImage;

  public final ConstraintLayout layoutItem;

  public final TextView translatedText;

  public final TextView wordText;

  private LearnWordsItemBinding(MaterialCardView root, ImageView deleteImage,
      ImageView soundImage, ImageView tickImage, ConstraintLayout layoutItem,
      TextView translatedText, TextView wordText) {
    this.root = root;
    this.deleteImage = deleteImage;
    this.soundImage = soundImage;
    this.tickImage = tickImage;
    this.layoutItem = layoutItem;
    this.translatedText = translatedText;
    this.wordText = wordText;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static LearnWordsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed with attach set to false, so it only supplies layout parameters; attaching
    // happens on the next line. A true attachToParent with a null parent therefore fails there
    // with NullPointerException.
    View root = inflater.inflate(LanguageReadingModuleLayouts.language_reading_module_item_learn_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LearnWordsItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = LanguageReadingModuleIds.img_delete;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = LanguageReadingModuleIds.img_sound;
      ImageView soundImage = ViewBindings.findChildViewById(rootView, id);
      if (soundImage == null) {
        break missingId;
      }

      id = LanguageReadingModuleIds.img_tick;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      id = LanguageReadingModuleIds.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = LanguageReadingModuleIds.txt_translated;
      TextView translatedText = ViewBindings.findChildViewById(rootView, id);
      if (translatedText == null) {
        break missingId;
      }

      id = LanguageReadingModuleIds.txt_word;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      return new LearnWordsItemBinding((MaterialCardView) rootView, deleteImage, soundImage,
          tickImage, layoutItem, translatedText, wordText);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its resource
    // name for the message. A layout missing any required child fails here at bind time rather
    // than on later use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
