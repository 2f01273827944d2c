/*
 * Wraps the list_item_on_boarding_lang layout, whose root is itself the TextView, so the binding
 * holds only that view and looks up no children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutResources;

/**
 * A view binding class for the layout list_item_on_boarding_lang: a single text row.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemLanguageBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the TextView root itself, which bind casts. The row
    // is attached only by the addView below.
    View root = inflater.inflate(LayoutResources.list_item_on_boarding_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming the argument. A root that is not a TextView
    // fails at the cast instead, with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemLanguageBinding((TextView) rootView);
  }
}
