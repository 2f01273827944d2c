/*
 * Binds a LinearLayout root that already exists to its two required children, a RecyclerView and a
 * text view. There is no inflate method, so the caller must supply a view built from the matching
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;

public final class LanguageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final AppCompatTextView selectedNativeLang;

  private LanguageListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView items,
      @NonNull AppCompatTextView selectedNativeLang) {
    this.rootView = rootView;
    this.items = items;
    this.selectedNativeLang = selectedNativeLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run items first, then selected_native_lang; if both are absent, the error names items,
   * because the break leaves id at the first failed ID.
   */
  @NonNull
  public static LanguageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = IdResources.selected_native_lang;
      AppCompatTextView selectedNativeLang = ViewBindings.findChildViewById(rootView, id);
      if (selectedNativeLang == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both children are found, and it throws
      // ClassCastException for any other root type.
      return new LanguageListBinding((LinearLayout) rootView, items, selectedNativeLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
