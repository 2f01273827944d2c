/*
 * Holds the inflated content_quiz_main root together with the banner container found under it.
 * Both inflate overloads end in bind, which looks the container up by id and either returns the
 * binding or throws with the missing id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import quiz.resources.Ids;
import quiz.resources.Layouts;

/**
 * Hand-kept view binding of content_quiz_main: the nav host and the banner container.
 */
public final class ContentQuizMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeBannerContainer;

  private ContentQuizMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout homeBannerContainer) {
    this.rootView = rootView;
    this.homeBannerContainer = homeBannerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentQuizMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQuizMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build the root's layout params from
    // parent; addView below attaches it only when asked.
    View root = inflater.inflate(Layouts.content_quiz_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQuizMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block through break leaves id naming the view
    // that was not found.
    missingId: {
      id = Ids.home_banner_container;
      LinearLayout homeBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerContainer == null) {
        break missingId;
      }

      return new ContentQuizMainBinding((LinearLayout) rootView, homeBannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
