/*
 * Binds the intro screen's views into one object: the toolbar with exit, title and description,
 * the step progress bar, a top area, and a start control made of a card, a shape, a button, a
 * progress indicator and the ViewSwitcher that holds them. inflate creates the tree from the intro
 * layout and passes it to bind. bind looks up the fourteen required child ids in order. It returns
 * a binding only when all are present, and otherwise throws a NullPointerException with the first
 * missing id's resource name.
 */
package app.flashcards.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import lib.module.flashcards.FlashCardsIds;
import lib.module.flashcards.FlashCardsLayouts;
import lib.module.flashcards.presentation.custom.StepProgressView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout flash_cards_fragment_intro
 */

public final class FlashCardsIntroBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnStart;

  public final MaterialCardView cardStart;

  public final MaterialDivider divider;

  /**
   * This ConstraintLayout is found by id among the root's descendants. Since the lookup skips the
   * root itself, it is a separate view from rootView even though both are ConstraintLayouts.
   */
  public final ConstraintLayout flashCardsConstraintlayout;

  public final ImageView imgExit;

  public final ConstraintLayout layoutToolbar;

  public final ConstraintLayout layoutTop;

  public final CircularProgressIndicator progressStart;

  public final MaterialCardView shapeStart;

  public final StepProgressView stepProgress;

  /**
   * Held as a ViewSwitcher, so callers can switch between its children through the usual
   * ViewSwitcher calls.
   */
  public final ViewSwitcher switcherStart;

  public final TextView txtDesc;

  public final AppCompatTextView txtTime;

  public final TextView txtTitle;

  private FlashCardsIntroBinding(ConstraintLayout rootView, MaterialButton btnStart,
      MaterialCardView cardStart, MaterialDivider divider,
      ConstraintLayout flashCardsConstraintlayout, ImageView imgExit,
      ConstraintLayout layoutToolbar, ConstraintLayout layoutTop,
      CircularProgressIndicator progressStart, MaterialCardView shapeStart,
      StepProgressView stepProgress, ViewSwitcher switcherStart, TextView txtDesc,
      AppCompatTextView txtTime, TextView txtTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.cardStart = cardStart;
    this.divider = divider;
    this.flashCardsConstraintlayout = flashCardsConstraintlayout;
    this.imgExit = imgExit;
    this.layoutToolbar = layoutToolbar;
    this.layoutTop = layoutTop;
    this.progressStart = progressStart;
    this.shapeStart = shapeStart;
    this.stepProgress = stepProgress;
    this.switcherStart = switcherStart;
    this.txtDesc = txtDesc;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FlashCardsIntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater, and attaching is done by hand when
   * attachToParent is true. That case requires a non-null parent, or addView throws.
   */
  public static FlashCardsIntroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(FlashCardsLayouts.flash_cards_fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlashCardsIntroBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block always leaves it naming the
    // view that was not found.
    missingId: {
      // The order of these lookups fixes which id is reported: when several views are missing, the
      // first one checked here is named.
      id = FlashCardsIds.btn_start;
      MaterialButton btnStart = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = FlashCardsIds.card_start;
      MaterialCardView cardStart = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardStart == null) {
        break missingId;
      }

      id = FlashCardsIds.divider;
      MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Like every lookup here, the cast expects the exact view type. A view found with another
      // class throws ClassCastException rather than taking the missing-id path.
      id = FlashCardsIds.flash_cards_constraintlayout;
      ConstraintLayout flashCardsConstraintlayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flashCardsConstraintlayout == null) {
        break missingId;
      }

      id = FlashCardsIds.img_exit;
      ImageView imgExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgExit == null) {
        break missingId;
      }

      id = FlashCardsIds.layout_toolbar;
      ConstraintLayout layoutToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = FlashCardsIds.layout_top;
      ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = FlashCardsIds.progress_start;
      CircularProgressIndicator progressStart =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressStart == null) {
        break missingId;
      }

      id = FlashCardsIds.shape_start;
      MaterialCardView shapeStart = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (shapeStart == null) {
        break missingId;
      }

      id = FlashCardsIds.step_progress;
      StepProgressView stepProgress = (StepProgressView) ViewBindings.findChildViewById(rootView, id);
      if (stepProgress == null) {
        break missingId;
      }

      // A null here means the layout has no view with this id below the root. The break then skips
      // the remaining three lookups.
      id = FlashCardsIds.switcher_start;
      ViewSwitcher switcherStart = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (switcherStart == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_desc;
      TextView txtDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_time;
      AppCompatTextView txtTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all fourteen public fields of the returned
      // binding are non-null.
      return new FlashCardsIntroBinding((ConstraintLayout) rootView, btnStart, cardStart, divider,
          flashCardsConstraintlayout, imgExit, layoutToolbar, layoutTop, progressStart, shapeStart,
          stepProgress, switcherStart, txtDesc, txtTime, txtTitle);
    }
    // For example, with switcher_start absent, id still holds switcher_start after the break, and
    // the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
