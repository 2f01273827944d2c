/*
 * Inflates or binds list_item_category_keyword, a LinearLayout row with two TextViews, keyword and
 * text. Both inflate overloads end in bind, which finds keyword before text and throws at the
 * first one missing, with a message that names that id. On success, the three views are held in
 * final fields for the binding's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutResources;

/** Views of list_item_category_keyword (hand-kept view binding). */
public final class ListItemCategoryKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keyword;

  @NonNull
  public final TextView text;

  private ListItemCategoryKeywordBinding(@NonNull LinearLayout rootView, @NonNull TextView keyword, @NonNull TextView text) {
    this.rootView = rootView;
    this.keyword = keyword;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the row root that bind expects. The addView below
    // attaches it when requested.
    View root = inflater.inflate(LayoutResources.list_item_category_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryKeywordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.keyword;
      TextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      // This step is reached only once keyword was found. id now switches, so a failure here names
      // text.
      id = IdResources.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ListItemCategoryKeywordBinding((LinearLayout) rootView, keyword, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
