/*
 * Binds the text-answer layout. inflate builds the tree unattached and optionally adds it to the
 * parent. bind finds the answer text and then the drag handle by id, stopping at the first absent
 * one with a NullPointerException that names its resource.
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
 * Hand-kept view binding of answer_layout_text: a text answer with its drag handle.
 */
public final class TextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ImageView dragHandle;

  private TextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView questionText, @NonNull ImageView dragHandle) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind casts to LinearLayout.
    // Attaching needs a non-null parent.
    View root = inflater.inflate(Layouts.answer_layout_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text-prompt binding uses this same text id, and the image and sound answers use the
      // same drag-handle id.
      id = Ids.quiz_list_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }
      id = Ids.order_icon;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      return new TextItemBinding((LinearLayout) rootView, questionText, dragHandle);
    }
    // id still holds the lookup that failed, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
