/*
 * Binds the match game layout, a LinearLayout holding two RecyclerViews, to typed final fields.
 * inflate builds the tree and passes it to bind. bind looks up the left list and then the right
 * one, and wraps them with the root only when both exist.
 */
package app.flashcards.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.module.flashcards.FlashCardsIds;
import lib.module.flashcards.FlashCardsLayouts;

public final class FlashCardsMatchGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerLeft;

  @NonNull
  public final RecyclerView recyclerRight;

  private FlashCardsMatchGameBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerLeft, @NonNull RecyclerView recyclerRight) {
    this.rootView = rootView;
    this.recyclerLeft = recyclerLeft;
    this.recyclerRight = recyclerRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashCardsMatchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params here. Attaching is done by hand below, so
    // the returned root is the layout's own view, not the parent.
    View root = inflater.inflate(FlashCardsLayouts.flash_cards_layout_match_game_view, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashCardsMatchGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = FlashCardsIds.recycler_left;
      RecyclerView recyclerLeft = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLeft == null) {
        break missingId;
      }

      id = FlashCardsIds.recycler_right;
      RecyclerView recyclerRight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRight == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FlashCardsMatchGameBinding((LinearLayout) rootView, recyclerLeft, recyclerRight);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, with
    // recycler_left present and recycler_right absent, the message names recycler_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
