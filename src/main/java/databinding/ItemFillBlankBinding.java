/*
 * Wraps one inflated listening_practice_rewrite_item whose root is itself the TextView, so there
 * are no child lookups and nothing can be missing. Only the three-argument inflate exists; it
 * hands the root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pelvetec.Layouts;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a word slot or word chip of the rewrite exercise: the root is the word.
 */
public final class ItemFillBlankBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemFillBlankBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFillBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.listening_practice_rewrite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillBlankBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is caught here and reported as
    // NullPointerException("rootView").
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a TextView or this cast throws.
    return new ItemFillBlankBinding((TextView) rootView);
  }
}
