/*
 * Binds one quiz-group cell of the home grid. inflate builds the tree unattached and optionally
 * adds it to the parent. bind finds the icon, title, progress bar and percentage text by id, in
 * that order, and the first missing view aborts with a NullPointerException naming its resource.
 * The root is stored twice, as the root view and as itemContainer.
 */
package quiz.databinding;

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
import quiz.resources.Ids;
import quiz.resources.Layouts;

/**
 * Hand-kept view binding of quiz_home_grid_item: one quiz group on the quiz home.
 */
public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  private ProgressItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemContainer, @NonNull ImageView icon, @NonNull TextView title, @NonNull ProgressBar progressBar, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.icon = icon;
    this.title = title;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the returned view the cell's root. Attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(Layouts.quiz_home_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so breaking out of the block leaves exactly the
    // missing one for the message below.
    missingId: {
      id = Ids.quiz_card_image;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = Ids.quiz_card_text;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = Ids.test_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = Ids.test_progress_percantage;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // itemContainer is the same object as the root, not a separate child. Both casts require the
      // root to be a LinearLayout.
      return new ProgressItemBinding((LinearLayout) rootView, (LinearLayout) rootView, icon, title, progressBar, progressText);
    }
    // getResourceName turns the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
