/*
 * Finds the quiz main screen's views once and holds them as fields, so callers reach the back
 * button, toolbar and content through this object. inflate creates the layout from the quiz layout
 * resources and hands it to bind. bind looks up each required child by id and wraps the toolbar
 * and content in their own bindings. Construction only happens through bind, so every field is
 * non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import quiz.resources.Ids;
import quiz.resources.Layouts;

/**
 * Hand-kept view binding of activity_quiz_app_main: back button, toolbar with its title, and the included content.
 */
public final class ActivityQuizAppMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final QuizToolbarBinding toolbar;

  @NonNull
  public final ContentQuizMainBinding contentMain;

  private ActivityQuizAppMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull QuizToolbarBinding toolbar, @NonNull ContentQuizMainBinding contentMain) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.contentMain = contentMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizAppMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizAppMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the root gets the parent's layout params, then added by
    // hand only when asked.
    View root = inflater.inflate(Layouts.activity_quiz_app_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizAppMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of the block leaves the first
    // missing view's id for the error message.
    missingId: {
      id = Ids.quiz_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = Ids.quiz_toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      QuizToolbarBinding toolbar = QuizToolbarBinding.bind(toolbarView);
      id = Ids.content_quiz_main;
      View contentMainView = ViewBindings.findChildViewById(rootView, id);
      if (contentMainView == null) {
        break missingId;
      }
      ContentQuizMainBinding contentMain = ContentQuizMainBinding.bind(contentMainView);

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityQuizAppMainBinding((LinearLayout) rootView, backButton, toolbar, contentMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
