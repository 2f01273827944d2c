/*
 * Binds the text-prompt layout, which pairs a picture with the prompt text. inflate builds the
 * tree unattached and optionally adds it to the parent, and bind finds the image and then the text
 * by id. A missing view stops binding with a NullPointerException naming the resource. Both found
 * views and the root, cast to LinearLayout, are kept in final fields.
 */
package quiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import quiz.resources.Ids;
import quiz.resources.Layouts;

/**
 * Hand-kept view binding of question_layout_text: a text prompt with its picture.
 */
public final class TextOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final TextView questionText;

  private TextOnlyBinding(@NonNull LinearLayout rootView, @NonNull ImageView questionImage, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.questionImage = questionImage;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(Layouts.question_layout_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first, so when both views are absent the message names the image
      // id.
      id = Ids.img_quiz_img;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }
      id = Ids.quiz_list_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new TextOnlyBinding((LinearLayout) rootView, questionImage, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
