/*
 * Binds one list row layout, rooted in a ConstraintLayout, to typed handles for its status badge,
 * three images, the view switcher and the text. inflate creates the row and passes it to bind.
 * bind checks the six children in a fixed order and builds the binding only when all are present.
 * Because the references are kept, later updates to the row need no further view lookups.
 */
package app.flashcards.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.module.flashcards.FlashCardsIds;
import lib.module.flashcards.FlashCardsLayouts;

public final class FlashCardsRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeStatus;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final TextView text;

  /**
   * Private, so bind is the only path that constructs one, and it does so only after every lookup
   * has succeeded.
   */
  private FlashCardsRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeStatus, @NonNull ImageView img, @NonNull ImageView imgBackground,
      @NonNull ImageView imgSound, @NonNull ViewSwitcher switcher, @NonNull TextView text) {
    this.rootView = rootView;
    this.badgeStatus = badgeStatus;
    this.img = img;
    this.imgBackground = imgBackground;
    this.imgSound = imgSound;
    this.switcher = switcher;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashCardsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself. When attaching, the row is
    // added to parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(FlashCardsLayouts.flash_cards_layout_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashCardsRecyclerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // This is the first id recorded. If badge_status is missing, no later view is searched and
      // the error names badge_status.
      id = FlashCardsIds.badge_status;
      ImageView badgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (badgeStatus == null) {
        break missingId;
      }

      id = FlashCardsIds.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = FlashCardsIds.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = FlashCardsIds.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      // The switcher is typed ViewSwitcher, so a view of another class under this id fails the
      // assignment with ClassCastException rather than counting as missing.
      id = FlashCardsIds.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = FlashCardsIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FlashCardsRecyclerItemBinding((ConstraintLayout) rootView, badgeStatus, img,
          imgBackground, imgSound, switcher, text);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
