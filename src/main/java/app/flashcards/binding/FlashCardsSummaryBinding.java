/*
 * Gives the summary screen typed access to twenty-four required views: a MaterialButton, a card, a
 * divider, eight ImageViews, two nested layouts and eleven TextViews. Both inflate overloads
 * create the tree from the summary layout and pass it to bind. bind looks up each child in
 * alphabetical field order and builds the binding only if none is missing. The first absent view
 * aborts binding with a NullPointerException carrying that view's resource name.
 */
package app.flashcards.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.module.flashcards.FlashCardsIds;
import lib.module.flashcards.FlashCardsLayouts;

public final class FlashCardsSummaryBinding implements ViewBinding {
  /**
   * The summary layout's top view, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor, so a binding never
   * points at a different view later. None is null, because bind refuses to build an instance
   * otherwise.
   */
  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final MaterialCardView cardCongrats;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView imgBestScoreLeft;

  @NonNull
  public final ImageView imgBestScoreRight;

  @NonNull
  public final ImageView imgConfetti;

  @NonNull
  public final ImageView imgCongrats;

  @NonNull
  public final ImageView imgCongratsLeft;

  @NonNull
  public final ImageView imgCongratsRight;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final LinearLayout layoutBestScore;

  /**
   * This toolbar container has the same class as the root, but it is a separate view located by
   * its own id.
   */
  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final TextView txtBestCombo;

  @NonNull
  public final TextView txtBestComboValue;

  @NonNull
  public final TextView txtBestScore;

  @NonNull
  public final TextView txtBestScoreValue;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtHead;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtTotalCorrect;

  @NonNull
  public final TextView txtTotalCorrectValue;

  @NonNull
  public final TextView txtTotalTime;

  @NonNull
  public final TextView txtTotalTimeValue;

  /**
   * Takes the root plus all twenty-four views in the order bind finds them. Adding a view means
   * updating the fields, this parameter list and bind together.
   */
  private FlashCardsSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTryAgain, @NonNull MaterialCardView cardCongrats,
      @NonNull MaterialDivider divider, @NonNull ImageView imgBestScoreLeft,
      @NonNull ImageView imgBestScoreRight, @NonNull ImageView imgConfetti,
      @NonNull ImageView imgCongrats, @NonNull ImageView imgCongratsLeft,
      @NonNull ImageView imgCongratsRight, @NonNull ImageView imgExit, @NonNull ImageView imgStar,
      @NonNull LinearLayout layoutBestScore, @NonNull ConstraintLayout layoutToolbar,
      @NonNull TextView txtBestCombo, @NonNull TextView txtBestComboValue,
      @NonNull TextView txtBestScore, @NonNull TextView txtBestScoreValue,
      @NonNull TextView txtDesc, @NonNull TextView txtHead, @NonNull TextView txtScore,
      @NonNull TextView txtTotalCorrect, @NonNull TextView txtTotalCorrectValue,
      @NonNull TextView txtTotalTime, @NonNull TextView txtTotalTimeValue) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.cardCongrats = cardCongrats;
    this.divider = divider;
    this.imgBestScoreLeft = imgBestScoreLeft;
    this.imgBestScoreRight = imgBestScoreRight;
    this.imgConfetti = imgConfetti;
    this.imgCongrats = imgCongrats;
    this.imgCongratsLeft = imgCongratsLeft;
    this.imgCongratsRight = imgCongratsRight;
    this.imgExit = imgExit;
    this.imgStar = imgStar;
    this.layoutBestScore = layoutBestScore;
    this.layoutToolbar = layoutToolbar;
    this.txtBestCombo = txtBestCombo;
    this.txtBestComboValue = txtBestComboValue;
    this.txtBestScore = txtBestScore;
    this.txtBestScoreValue = txtBestScoreValue;
    this.txtDesc = txtDesc;
    this.txtHead = txtHead;
    this.txtScore = txtScore;
    this.txtTotalCorrect = txtTotalCorrect;
    this.txtTotalCorrectValue = txtTotalCorrectValue;
    this.txtTotalTime = txtTotalTime;
    this.txtTotalTimeValue = txtTotalTimeValue;
  }

  /**
   * Narrows ViewBinding's return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashCardsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root then gets no layout params from a
    // container, and the caller decides where to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashCardsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the summary root itself, which bind needs. The
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(FlashCardsLayouts.flash_cards_fragment_summary, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashCardsSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so only the earliest missing view is
      // reported even when several are absent.
      id = FlashCardsIds.btn_try_again;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = FlashCardsIds.card_congrats;
      MaterialCardView cardCongrats = ViewBindings.findChildViewById(rootView, id);
      if (cardCongrats == null) {
        break missingId;
      }

      id = FlashCardsIds.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Left and right images are separate required views. A layout lacking either side fails
      // binding at that id.
      id = FlashCardsIds.img_best_score_left;
      ImageView imgBestScoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgBestScoreLeft == null) {
        break missingId;
      }

      id = FlashCardsIds.img_best_score_right;
      ImageView imgBestScoreRight = ViewBindings.findChildViewById(rootView, id);
      if (imgBestScoreRight == null) {
        break missingId;
      }

      id = FlashCardsIds.img_confetti;
      ImageView imgConfetti = ViewBindings.findChildViewById(rootView, id);
      if (imgConfetti == null) {
        break missingId;
      }

      id = FlashCardsIds.img_congrats;
      ImageView imgCongrats = ViewBindings.findChildViewById(rootView, id);
      if (imgCongrats == null) {
        break missingId;
      }

      id = FlashCardsIds.img_congrats_left;
      ImageView imgCongratsLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgCongratsLeft == null) {
        break missingId;
      }

      id = FlashCardsIds.img_congrats_right;
      ImageView imgCongratsRight = ViewBindings.findChildViewById(rootView, id);
      if (imgCongratsRight == null) {
        break missingId;
      }

      id = FlashCardsIds.img_exit;
      ImageView imgExit = ViewBindings.findChildViewById(rootView, id);
      if (imgExit == null) {
        break missingId;
      }

      id = FlashCardsIds.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      // The result of findChildViewById is typed by inference from this variable. A view of
      // another class under this id therefore surfaces as ClassCastException at this assignment,
      // not as a missing view.
      id = FlashCardsIds.layout_best_score;
      LinearLayout layoutBestScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutBestScore == null) {
        break missingId;
      }

      id = FlashCardsIds.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_best_combo;
      TextView txtBestCombo = ViewBindings.findChildViewById(rootView, id);
      if (txtBestCombo == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_best_combo_value;
      TextView txtBestComboValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBestComboValue == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_best_score;
      TextView txtBestScore = ViewBindings.findChildViewById(rootView, id);
      if (txtBestScore == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_best_score_value;
      TextView txtBestScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBestScoreValue == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_head;
      TextView txtHead = ViewBindings.findChildViewById(rootView, id);
      if (txtHead == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_total_correct;
      TextView txtTotalCorrect = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCorrect == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_total_correct_value;
      TextView txtTotalCorrectValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCorrectValue == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_total_time;
      TextView txtTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTime == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_total_time_value;
      TextView txtTotalTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTimeValue == null) {
        break missingId;
      }

      // Runs only when all twenty-four lookups succeeded. The root cast requires the layout's top
      // view to be a ConstraintLayout.
      return new FlashCardsSummaryBinding((ConstraintLayout) rootView, btnTryAgain, cardCongrats,
          divider, imgBestScoreLeft, imgBestScoreRight, imgConfetti, imgCongrats, imgCongratsLeft,
          imgCongratsRight, imgExit, imgStar, layoutBestScore, layoutToolbar, txtBestCombo,
          txtBestComboValue, txtBestScore, txtBestScoreValue, txtDesc, txtHead, txtScore,
          txtTotalCorrect, txtTotalCorrectValue, txtTotalTime, txtTotalTimeValue);
    }
    // id still holds the value set just before the failing lookup. For example, if every view down
    // to txt_total_time is found but txt_total_time_value is not, the message names
    // txt_total_time_value.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name. The exception type is
    // NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
