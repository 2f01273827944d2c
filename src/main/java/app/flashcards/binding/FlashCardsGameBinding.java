/*
 * Binds the game screen's views into one object: the toolbar with exit image, title and
 * description, the step progress bar, the match game view, and the cards showing card count,
 * combo, time and info. inflate creates the view tree and passes it to bind. bind checks the
 * fourteen required ids one after another and builds the binding only when all are found. A
 * missing id ends the search at once and is reported by its resource name in a
 * NullPointerException. The object holds no state beyond these view references.
 */
package app.flashcards.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import lib.module.flashcards.FlashCardsIds;
import lib.module.flashcards.FlashCardsLayouts;
import lib.module.flashcards.presentation.custom.StepProgressView;
import lib.module.flashcards.presentation.custom.matchgameview.MatchGameView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout flash_cards_fragment_game
 */

public final class FlashCardsGameBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the view bind received, cast to ConstraintLayout, so the
   * layout's root must be of that type.
   */
  private final ConstraintLayout rootView;

  public final MaterialCardView cardCardCount;

  public final MaterialCardView cardCombo;

  public final MaterialDivider divider;

  public final ImageView imgExit;

  public final ConstraintLayout layoutToolbar;

  /**
   * This and stepProgress are custom view classes. Their casts in bind need the layout to declare
   * exactly these classes under their ids.
   */
  public final MatchGameView matchGameView;

  public final StepProgressView stepProgress;

  public final AppCompatTextView txtCardCount;

  public final AppCompatTextView txtCombo;

  public final TextView txtComboCount;

  public final TextView txtDesc;

  public final MaterialTextView txtInfo;

  public final AppCompatTextView txtTime;

  public final TextView txtTitle;

  private FlashCardsGameBinding(ConstraintLayout rootView, MaterialCardView cardCardCount,
      MaterialCardView cardCombo, MaterialDivider divider, ImageView imgExit,
      ConstraintLayout layoutToolbar, MatchGameView matchGameView, StepProgressView stepProgress,
      AppCompatTextView txtCardCount, AppCompatTextView txtCombo, TextView txtComboCount,
      TextView txtDesc, MaterialTextView txtInfo, AppCompatTextView txtTime, TextView txtTitle) {
    this.rootView = rootView;
    this.cardCardCount = cardCardCount;
    this.cardCombo = cardCombo;
    this.divider = divider;
    this.imgExit = imgExit;
    this.layoutToolbar = layoutToolbar;
    this.matchGameView = matchGameView;
    this.stepProgress = stepProgress;
    this.txtCardCount = txtCardCount;
    this.txtCombo = txtCombo;
    this.txtComboCount = txtComboCount;
    this.txtDesc = txtDesc;
    this.txtInfo = txtInfo;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets no layout parameters from a parent.
   */
  public static FlashCardsGameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FlashCardsGameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly. The parent, when given, only supplies layout parameters,
    // and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(FlashCardsLayouts.flash_cards_fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlashCardsGameBinding bind(View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path while id still
    // holds the failing id.
    missingId: {
      // Lookups run in a fixed order, and the first null stops the search, so when several views
      // are missing only the earliest in this order is reported.
      id = FlashCardsIds.card_card_count;
      MaterialCardView cardCardCount = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardCardCount == null) {
        break missingId;
      }

      id = FlashCardsIds.card_combo;
      MaterialCardView cardCombo = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardCombo == null) {
        break missingId;
      }

      // Ids such as divider, layout_toolbar and txt_title also appear in other layouts. Because
      // the search covers only this root's descendants, the match always comes from this layout.
      id = FlashCardsIds.divider;
      MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = FlashCardsIds.match_game_view;
      MatchGameView matchGameView = (MatchGameView) ViewBindings.findChildViewById(rootView, id);
      if (matchGameView == null) {
        break missingId;
      }

      id = FlashCardsIds.step_progress;
      StepProgressView stepProgress = (StepProgressView) ViewBindings.findChildViewById(rootView, id);
      if (stepProgress == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_card_count;
      AppCompatTextView txtCardCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCardCount == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_combo;
      AppCompatTextView txtCombo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCombo == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_combo_count;
      TextView txtComboCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtComboCount == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_desc;
      TextView txtDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = FlashCardsIds.txt_info;
      MaterialTextView txtInfo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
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

      // Reached only when all fourteen lookups succeeded, so none of the stored references is
      // null.
      return new FlashCardsGameBinding((ConstraintLayout) rootView, cardCardCount, cardCombo,
          divider, imgExit, layoutToolbar, matchGameView, stepProgress, txtCardCount, txtCombo,
          txtComboCount, txtDesc, txtInfo, txtTime, txtTitle);
    }
    // For example, if txt_combo_count is absent but every view before it is found, id holds
    // txt_combo_count, and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
