/*
 * Binds the two required views of the activity layout, the ad container and the fragment host,
 * into one object. inflate builds the view tree from the layout and passes it to bind. bind looks
 * up each view by id and either returns a filled binding or throws, naming the first id it could
 * not find. The binding only holds view references and keeps no other state.
 */
package app.flashcards.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lib.module.flashcards.FlashCardsIds;
import lib.module.flashcards.FlashCardsLayouts;

/**
 * A view binding class for the layout flash_cards_activity_main
 */

public final class FlashCardsActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout adLayout;

  public final FragmentContainerView flashCardsNavHostFragment;

  private FlashCardsActivityBinding(LinearLayout rootView, LinearLayout adLayout,
      FragmentContainerView flashCardsNavHostFragment) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.flashCardsNavHostFragment = flashCardsNavHostFragment;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FlashCardsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FlashCardsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToParent false, so the inflater can use it for layout
    // parameters without adding the view. The view is then added by hand only when asked, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(FlashCardsLayouts.flash_cards_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlashCardsActivityBinding bind(View rootView) {
    int id;
    // id holds the id currently being looked up. When a lookup returns null, the break leaves the
    // block with that id still set, and the code after the block reports it.
    missingId: {
      id = FlashCardsIds.ad_layout;
      LinearLayout adLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = FlashCardsIds.flash_cards_nav_host_fragment;
      FragmentContainerView flashCardsNavHostFragment =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (flashCardsNavHostFragment == null) {
        break missingId;
      }

      return new FlashCardsActivityBinding((LinearLayout) rootView, adLayout,
          flashCardsNavHostFragment);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
