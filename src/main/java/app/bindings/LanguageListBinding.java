/*
 * Wraps an existing language list view, a LinearLayout holding a RecyclerView and a prompt
 * TextView, in typed fields. It has no inflate method and a private constructor, so it is reached
 * only through bind. The dialog and fragment bindings here call bind on a view they found inside
 * their own layouts.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LanguageReadingModuleIds;

public final class LanguageListBinding implements ViewBinding {
  private final LinearLayout root;

  public final RecyclerView languageRecycler;

  public final TextView selectLanguageText;

  private LanguageListBinding(LinearLayout root, RecyclerView languageRecycler,
      TextView selectLanguageText) {
    this.root = root;
    this.languageRecycler = languageRecycler;
    this.selectLanguageText = selectLanguageText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static LanguageListBinding bind(View rootView) {
    int id;
    missingId: {
      id = LanguageReadingModuleIds.recycler_language;
      RecyclerView languageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languageRecycler == null) {
        break missingId;
      }

      id = LanguageReadingModuleIds.txt_select_your_language;
      TextView selectLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (selectLanguageText == null) {
        break missingId;
      }

      // Both children were found, so the root is cast to LinearLayout; a view of another type
      // passed in throws ClassCastException here.
      return new LanguageListBinding((LinearLayout) rootView, languageRecycler, selectLanguageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
