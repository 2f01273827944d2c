/*
 * Binds the all-words screen's views into one object: the toolbar, its back image and title, two
 * dividers, the word list, and the learn-new-words card with its button and text. inflate builds
 * the tree from the layout and passes it to bind. bind looks up each required view by id, in a
 * fixed order, and returns a binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id. Callers use the public final fields directly
 * instead of repeating findViewById.
 */
package app.flashcards.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.module.flashcards.FlashCardsIds;
import lib.module.flashcards.FlashCardsLayouts;

/**
 * A view binding class for the layout flash_cards_fragment_all_words
 */

public final class FlashCardsAllWordsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever root it receives to ConstraintLayout, so a layout
   * with a different root type fails there with a ClassCastException, not with the missing-view
   * error.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnLearnNewWords;

  public final MaterialDivider divider;

  public final MaterialDivider dividerSecond;

  public final ImageView imgBack;

  public final MaterialCardView layoutContainerLearnNewWords;

  public final ConstraintLayout layoutToolbar;

  public final RecyclerView recyclerWords;

  public final TextView txtTitle;

  public final AppCompatTextView txtWords;

  private FlashCardsAllWordsBinding(ConstraintLayout rootView, MaterialButton btnLearnNewWords,
      MaterialDivider divider, MaterialDivider dividerSecond, ImageView imgBack,
      MaterialCardView layoutContainerLearnNewWords, ConstraintLayout layoutToolbar,
      RecyclerView recyclerWords, TextView txtTitle, AppCompatTextView txtWords) {
    this.rootView = rootView;
    this.btnLearnNewWords = btnLearnNewWords;
    this.divider = divider;
    this.dividerSecond = dividerSecond;
    this.imgBack = imgBack;
    this.layoutContainerLearnNewWords = layoutContainerLearnNewWords;
    this.layoutToolbar = layoutToolbar;
    this.recyclerWords = recyclerWords;
    this.txtTitle = txtTitle;
    this.txtWords = txtWords;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FlashCardsAllWordsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FlashCardsAllWordsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so layout parameters can be built, and attachToParent stays false
    // for the inflater. Adding happens by hand below, so passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(FlashCardsLayouts.flash_cards_fragment_all_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlashCardsAllWordsBinding bind(View rootView) {
    int id;
    // Each step sets id before looking it up. The first null result breaks out with id still
    // naming that view, and the views after it are not searched. ViewBindings.findChildViewById
    // skips the root itself, so every id here must belong to a descendant.
    missingId: {
      id = FlashCardsIds.btn_learn_new_words;
      // Each result is cast to the type the field expects, so a view that exists under this id but
      // has another class throws ClassCastException instead of taking the missing-id path.
      MaterialButton btnLearnNewWords = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLearnNewWords == null) {
        break missingId;
      }

      id = FlashCardsIds.divider;
      MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = FlashCardsIds.divider_second;
      MaterialDivider dividerSecond = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = FlashCardsIds.img_back;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = FlashCardsIds.layout_container_learn_new_words;
      MaterialCardView layoutContainerLearnNewWords =
          (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerLearnNewWords == null) {
        break missingId;
      }

      id = FlashCardsIds.layout_toolbar;
      ConstraintLayout layoutToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = FlashCardsIds.recycler_words;
      RecyclerView recyclerWords = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerWords == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_words;
      AppCompatTextView txtWords = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWords == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned non-null, so every public field of the
      // new binding is non-null.
      return new FlashCardsAllWordsBinding((ConstraintLayout) rootView, btnLearnNewWords, divider,
          dividerSecond, imgBack, layoutContainerLearnNewWords, layoutToolbar, recyclerWords,
          txtTitle, txtWords);
    }
    // For example, if recycler_words is absent, the seven earlier lookups succeed, id holds
    // recycler_words, and the message ends with that view's full resource name, such as the
    // package followed by ":id/recycler_words".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
