/*
 * Inflates or binds list_item_new_design_category, a LinearLayout row with an image, a name
 * TextView, a ProgressBar and a counter TextView, under the ids category_image, category_name,
 * category_learned and counter. bind searches for them in that order and throws at the first one
 * absent, naming its id, and later views are then not searched. Both inflate overloads end in
 * bind, so a returned binding always holds all four children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutResources;

/** Views of list_item_new_design_category (hand-kept view binding). */
public final class ListItemNewDesignCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ProgressBar categoryLearned;

  @NonNull
  public final TextView counter;

  private ListItemNewDesignCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView categoryImage, @NonNull TextView categoryName, @NonNull ProgressBar categoryLearned, @NonNull TextView counter) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
    this.categoryLearned = categoryLearned;
    this.counter = counter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewDesignCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewDesignCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row root, while the parent still shapes
    // its layout params.
    View root = inflater.inflate(LayoutResources.list_item_new_design_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewDesignCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = IdResources.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = IdResources.category_learned;
      // The view under category_learned is taken as a ProgressBar. A view of another type under
      // that id throws ClassCastException at this assignment.
      ProgressBar categoryLearned = ViewBindings.findChildViewById(rootView, id);
      if (categoryLearned == null) {
        break missingId;
      }

      id = IdResources.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      return new ListItemNewDesignCategoryBinding((LinearLayout) rootView, categoryImage, categoryName, categoryLearned, counter);
    }
    // This is reached only by a break. id then holds the id whose lookup returned null, which is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
