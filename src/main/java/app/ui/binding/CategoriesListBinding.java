/*
 * Binds the fragment_categories_list layout: a LinearLayout root with seven required children,
 * namely three image views, a RecyclerView, two LinearLayouts and a TextView. inflate builds the
 * tree and hands its root to bind, while bind alone works on a tree already inflated from the same
 * layout. An instance exists only once every child has been found; otherwise bind throws with the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdResources;
import app.res.LayoutResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoriesListBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it must be a LinearLayout or bind's cast fails first.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final ImageView langFlag;

  @NonNull
  public final LinearLayout langSelect;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private, so bind is the only route to an instance and every argument has already passed a null
   * check.
   */
  private CategoriesListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView home, @NonNull RecyclerView items, @NonNull ImageView langFlag,
      @NonNull LinearLayout langSelect, @NonNull TextView title, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.home = home;
    this.items = items;
    this.langFlag = langFlag;
    this.langSelect = langSelect;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.fragment_categories_list, parent, false);
    // A true attachToParent requires a non-null parent; attaching here instead of in inflate keeps
    // root as the inflated layout rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // On the first null lookup the break skips the return with id still holding that child's id,
    // so only one missing view is ever reported.
    missingId: {
      id = IdResources.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = IdResources.home;
      AppCompatImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = IdResources.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      // Field names follow the ids in camel case, as with lang_flag becoming langFlag here.
      id = IdResources.lang_flag;
      ImageView langFlag = ViewBindings.findChildViewById(rootView, id);
      if (langFlag == null) {
        break missingId;
      }

      id = IdResources.lang_select;
      LinearLayout langSelect = ViewBindings.findChildViewById(rootView, id);
      if (langSelect == null) {
        break missingId;
      }

      id = IdResources.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdResources.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new CategoriesListBinding((LinearLayout) rootView, back, home, items, langFlag,
          langSelect, title, toolbar);
    }
    // getResourceName yields the package-qualified name of the failing id, so the message points
    // at the exact layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
