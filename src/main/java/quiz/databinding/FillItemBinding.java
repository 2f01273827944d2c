/*
 * Binds the fill-in prompt layout and holds a question to show in it. inflate and bind find the
 * text view by id, setQuestion only stores the question, and executePendingBindings copies its
 * content text into the view. Nothing reaches the screen until that last call, so the question
 * must be set first.
 */
package quiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.quizmodule.question.Question;
import quiz.resources.Ids;
import quiz.resources.Layouts;

/**
 * Hand-kept view binding of question_layout_fill: a fill-in-the-blank prompt, bound to its question.
 */
public final class FillItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionText;

  private FillItemBinding(@NonNull LinearLayout rootView, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  private Question question;

  public void setQuestion(@Nullable Question question) {
    this.question = question;
  }

  /**
   * Writes the bound question's text into the view now.
   */
  public void executePendingBindings() {
    // With no question set, the text view is cleared to empty.
    questionText.setText(question == null ? null : question.getContent().getText());
  }

  @NonNull
  public static FillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root itself. Attaching by hand
    // requires a non-null parent.
    View root = inflater.inflate(Layouts.question_layout_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the resource being looked up, so a miss breaks out and names it in the exception.
      id = Ids.text1;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new FillItemBinding((LinearLayout) rootView, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
