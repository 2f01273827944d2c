/*
 * Binds the picture-prompt layout. inflate builds its tree unattached and optionally adds it to
 * the parent. bind looks up the one image view by id and throws a NullPointerException naming the
 * resource when it is absent.
 */
package quiz.databinding;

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
 * Hand-kept view binding of question_layout_image: a picture prompt.
 */
public final class ImageOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView questionImage;

  private ImageOnlyBinding(@NonNull LinearLayout rootView, @NonNull ImageView questionImage) {
    this.rootView = rootView;
    this.questionImage = questionImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view, which bind casts to
    // LinearLayout. Attaching needs a non-null parent.
    View root = inflater.inflate(Layouts.question_layout_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id differs from the one the text prompt uses for its picture, so the two layouts
      // cannot be bound with each other's class.
      id = Ids.img_quiz;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      return new ImageOnlyBinding((LinearLayout) rootView, questionImage);
    }
    // id still holds the lookup that failed, turned here into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
