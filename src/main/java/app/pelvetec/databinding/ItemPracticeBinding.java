/*
 * Wraps the word layout of the sentence sort, whose root is a single TextView. inflate builds it
 * and bind only casts it, so there are no child views to look up.
 */
package app.pelvetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pelvetec.Layouts;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a word of a sentence to sort: the root is the word.
 */
public final class ItemPracticeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemPracticeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the word itself; it joins the parent only when
    // attachToParent is true.
    View root = inflater.inflate(Layouts.listening_practice_list_item_sort_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws ClassCastException here.
    return new ItemPracticeBinding((TextView) rootView);
  }
}
