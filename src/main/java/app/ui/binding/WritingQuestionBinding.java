/*
 * Binds the writing question layout: a word prompt, an EditText, two hint views, skip, space and
 * backspace text views, a RecyclerView of items, two ConstraintLayout keyboard containers and an
 * ad container. inflate inflates LayoutResources.fragment_writing_question and calls bind. bind
 * checks eleven ids in a fixed order and throws, naming the first one it cannot find. Otherwise it
 * builds the binding with the root cast to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutResources;

public final class WritingQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  /**
   * backspace and space are TextViews, not Buttons, so the lookup only needs views of TextView or
   * a subclass.
   */
  @NonNull
  public final TextView backspace;

  /**
   * Filled from IdResources.et_word and must be an EditText; word is a separate TextView under
   * IdResources.word.
   */
  @NonNull
  public final EditText etWord;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView hint2;

  /**
   * The RecyclerView under IdResources.items; this class attaches no adapter.
   */
  @NonNull
  public final RecyclerView items;

  /**
   * keyboardContainer and softKeyboardContainer are two distinct lookups, keyboard_container and
   * soft_keyboard_container, and both must be present.
   */
  @NonNull
  public final ConstraintLayout keyboardContainer;

  @NonNull
  public final TextView skip;

  @NonNull
  public final ConstraintLayout softKeyboardContainer;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView word;

  /**
   * Called only by bind, after each argument has passed its null check.
   */
  private WritingQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull TextView backspace, @NonNull EditText etWord, @NonNull TextView hint,
      @NonNull TextView hint2, @NonNull RecyclerView items,
      @NonNull ConstraintLayout keyboardContainer, @NonNull TextView skip,
      @NonNull ConstraintLayout softKeyboardContainer, @NonNull TextView space,
      @NonNull TextView word) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backspace = backspace;
    this.etWord = etWord;
    this.hint = hint;
    this.hint2 = hint2;
    this.items = items;
    this.keyboardContainer = keyboardContainer;
    this.skip = skip;
    this.softKeyboardContainer = softKeyboardContainer;
    this.space = space;
    this.word = word;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot false lets a non-null parent shape the layout parameters without attaching the
   * root. When attachToParent is true, addView attaches it, which needs a non-null parent.
   */
  @NonNull
  public static WritingQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.fragment_writing_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup breaks out to the throw while id still holds the failing lookup's id. For
   * example, if ad_layout, backspace and et_word are found but hint is absent, the exception names
   * the hint id and hint2 is never looked up.
   */
  @NonNull
  public static WritingQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = IdResources.backspace;
      TextView backspace = ViewBindings.findChildViewById(rootView, id);
      if (backspace == null) {
        break missingId;
      }

      id = IdResources.et_word;
      EditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
        break missingId;
      }

      id = IdResources.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = IdResources.hint2;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = IdResources.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = IdResources.keyboard_container;
      ConstraintLayout keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer == null) {
        break missingId;
      }

      id = IdResources.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = IdResources.soft_keyboard_container;
      ConstraintLayout softKeyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (softKeyboardContainer == null) {
        break missingId;
      }

      id = IdResources.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = IdResources.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // The root cast runs after all eleven lookups and throws ClassCastException if the root is
      // not a LinearLayout.
      return new WritingQuestionBinding((LinearLayout) rootView, adLayout, backspace, etWord, hint,
          hint2, items, keyboardContainer, skip, softKeyboardContainer, space, word);
    }
    // Converts the failing id to its "package:type/entry" resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
