/*
 * Gives typed access to the views of the language list item: a MaterialCardView root holding a
 * tick image, an inner ConstraintLayout and the language text. inflate builds the layout and hands
 * it to bind. bind looks the three children up by id in order and builds the binding only if all
 * are present; otherwise it throws, naming the first missing id.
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

public final class LanguageItemBinding implements ViewBinding {
  private final MaterialCardView root;

  public final ImageView tickImage;

  public final ConstraintLayout layoutItem;

  public final TextView languageText;

  private LanguageItemBinding(MaterialCardView root, ImageView tickImage,
      ConstraintLayout layoutItem, TextView languageText) {
    this.root = root;
    this.tickImage = tickImage;
    this.layoutItem = layoutItem;
    this.languageText = languageText;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static LanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LanguageReadingModuleLayouts.language_reading_module_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LanguageItemBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // that failed. For example, if img_tick and layout_item are found but txt_language is not, the
    // message names txt_language rather than img_tick.
    missingId: {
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

      id = LanguageReadingModuleIds.txt_language;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      // rootView must itself be the MaterialCardView; a different root type makes this cast throw
      // ClassCastException.
      return new LanguageItemBinding((MaterialCardView) rootView, tickImage, layoutItem,
          languageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
