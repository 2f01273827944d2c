/*
 * Binds an existing Toolbar and its title TextView. Only bind is offered, so callers pass a
 * Toolbar view they already have. bind throws with the resource name of header_text when no view
 * with that id sits under that Toolbar.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import quiz.resources.Ids;

/**
 * Hand-kept view binding of the quiz toolbar inside activity_quiz_app_main and its title.
 */
public final class QuizToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView toolbarTitle;

  private QuizToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Ids.header_text;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a Toolbar; any other view throws ClassCastException.
      return new QuizToolbarBinding((Toolbar) rootView, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
