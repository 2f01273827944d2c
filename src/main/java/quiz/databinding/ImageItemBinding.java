/*
 * Binds the picture-answer layout. inflate builds the tree unattached and optionally adds it to
 * the parent, then bind finds the placeholder, answer image and drag handle by id, in that order.
 * The first one absent stops binding with a NullPointerException naming its resource. Otherwise
 * the root, cast to LinearLayout, and the three views are stored in final fields.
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
 * Hand-kept view binding of answer_layout_image: a picture answer, its placeholder and drag handle.
 */
public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final ImageView dragHandle;

  private ImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView placeholder, @NonNull ImageView questionImage, @NonNull ImageView dragHandle) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.questionImage = questionImage;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. With attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(Layouts.answer_layout_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so leaving the labelled block early reports the id that
    // was missing, not a later one.
    missingId: {
      // The placeholder and drag-handle ids are the same ones the sound-answer binding looks up.
      id = Ids.ic_half_img;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      id = Ids.check_opt_image;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }
      id = Ids.order_icon;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      return new ImageItemBinding((LinearLayout) rootView, placeholder, questionImage, dragHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
