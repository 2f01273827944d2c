/*
 * Holds the root of fragment_progress_dialog and eight views under it: an image frame, an image,
 * three texts and three buttons. Both inflate overloads hand the inflated root to bind. bind finds
 * each view by id in a fixed order and throws at the first one absent, naming it, so a returned
 * binding always has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * Hand-kept view binding of fragment_progress_dialog: the pass/fail result of one question.
 */
public final class DialogQuizResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout trophyBackground;

  @NonNull
  public final ImageView trophyImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView totalScoreText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button trophyButton;

  private DialogQuizResultBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout trophyBackground, @NonNull ImageView trophyImage, @NonNull TextView titleText, @NonNull TextView scoreText, @NonNull TextView totalScoreText, @NonNull Button retryButton, @NonNull Button closeButton, @NonNull Button trophyButton) {
    this.rootView = rootView;
    this.trophyBackground = trophyBackground;
    this.trophyImage = trophyImage;
    this.titleText = titleText;
    this.scoreText = scoreText;
    this.totalScoreText = totalScoreText;
    this.retryButton = retryButton;
    this.closeButton = closeButton;
    this.trophyButton = trophyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuizResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the inflater still uses parent for the root's layout params; addView
    // attaches only when attachToParent is true.
    View root = inflater.inflate(Layouts.fragment_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuizResultBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that a break out of this block leaves it on the view
    // that failed.
    missingId: {
      id = Ids.background_of_image;
      FrameLayout trophyBackground = ViewBindings.findChildViewById(rootView, id);
      if (trophyBackground == null) {
        break missingId;
      }
      id = Ids.header_img_progress;
      ImageView trophyImage = ViewBindings.findChildViewById(rootView, id);
      if (trophyImage == null) {
        break missingId;
      }
      id = Ids.header_text_progress;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = Ids.total_score_point;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }
      id = Ids.total_score_is;
      TextView totalScoreText = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreText == null) {
        break missingId;
      }
      id = Ids.retry_quiz_btn;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      // close_btn_dialog is also looked up by DialogCongratsBinding. Each search runs under its
      // own root view, so the shared id does not mix the two layouts.
      id = Ids.close_btn_dialog;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = Ids.continue_btn_progress;
      Button trophyButton = ViewBindings.findChildViewById(rootView, id);
      if (trophyButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's root element is one; otherwise this
      // throws ClassCastException.
      return new DialogQuizResultBinding((LinearLayout) rootView, trophyBackground, trophyImage, titleText, scoreText, totalScoreText, retryButton, closeButton, trophyButton);
    }
    // The resource name of the failed id, in package:type/name form, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
