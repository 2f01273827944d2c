/*
 * Holds the completed screen's back button, empty text and list after looking each up by id once.
 * inflate builds fragment_completed from the quiz layouts and passes it to bind. bind throws a
 * NullPointerException naming the first id it cannot find, so a layout missing any of the three
 * views fails at once rather than later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import quiz.resources.Ids;
import quiz.resources.Layouts;

/**
 * Hand-kept view binding of fragment_completed: back button, empty view and the completed list.
 */
public final class CompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView completedList;

  private CompletedBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull TextView empty, @NonNull RecyclerView completedList) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.empty = empty;
    this.completedList = completedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation; the root is added to the parent afterwards only when
    // attachToParent is set.
    View root = inflater.inflate(Layouts.fragment_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The fields take these ids as they stand: btnBack comes from home_button, empty from
      // no_content_view and completedList from progress_rw.
      id = Ids.home_button;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = Ids.no_content_view;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      id = Ids.progress_rw;
      RecyclerView completedList = ViewBindings.findChildViewById(rootView, id);
      if (completedList == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout for this cast.
      return new CompletedBinding((LinearLayout) rootView, btnBack, empty, completedList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
