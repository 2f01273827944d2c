/*
 * Holds the root of finish_dialog_box and eight views found under it, so dialog code reads and
 * wires them through public fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks the views up by id one at a time and stops at the first one absent, throwing
 * with that id's resource name. The constructor is private and only bind calls it with found
 * views, so no binding exists with a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Hand-kept view binding of finish_dialog_box: counts, bonus, total progress, share and close.
 */
public final class DialogCongratsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView congratsBackground;

  @NonNull
  public final TextView correctText;

  @NonNull
  public final TextView wrongText;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button closeButton;

  private DialogCongratsBinding(@NonNull LinearLayout rootView, @NonNull ImageView congratsBackground, @NonNull TextView correctText, @NonNull TextView wrongText, @NonNull TextView bonusText, @NonNull LinearLayout progressView, @NonNull TextView percentText, @NonNull Button shareButton, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.congratsBackground = congratsBackground;
    this.correctText = correctText;
    this.wrongText = wrongText;
    this.bonusText = bonusText;
    this.progressView = progressView;
    this.percentText = percentText;
    this.shareButton = shareButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent with attach false lets the inflater build layout params for the root from
    // parent; attaching happens in the next step and only when requested.
    View root = inflater.inflate(Layouts.finish_dialog_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id. A break leaves the labeled block with id still holding the
    // failed lookup, so the message names the first missing view in this order.
    missingId: {
      id = Ids.header_finish_bg;
      ImageView congratsBackground = ViewBindings.findChildViewById(rootView, id);
      if (congratsBackground == null) {
        break missingId;
      }
      id = Ids.correct_answer_text;
      TextView correctText = ViewBindings.findChildViewById(rootView, id);
      if (correctText == null) {
        break missingId;
      }
      id = Ids.wrong_answer_text;
      TextView wrongText = ViewBindings.findChildViewById(rootView, id);
      if (wrongText == null) {
        break missingId;
      }
      id = Ids.point_earn;
      TextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }
      id = Ids.total_score_progress_layout;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = Ids.total_quiz_progress;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }
      id = Ids.share_btn;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }
      id = Ids.close_btn_dialog;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is any other type fails here with a
      // ClassCastException rather than the missing-view error.
      return new DialogCongratsBinding((LinearLayout) rootView, congratsBackground, correctText, wrongText, bonusText, progressView, percentText, shareButton, closeButton);
    }
    // getResourceName gives the package:type/name form of the id, which makes the exception text
    // point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
