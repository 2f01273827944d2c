/*
 * Binds the dialog_learn_language_exit layout: a FrameLayout root containing two LinearLayouts and
 * two CardViews with ids yes and no, all required. inflate inflates the layout and passes its root
 * to bind, which finds the four children in order and builds the binding, or throws naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.res.IdResources;
import app.res.LayoutResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LearnLanguageExitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView no;

  @NonNull
  public final CardView yes;

  /**
   * Private constructor; bind is its only caller and passes children already checked for null.
   */
  private LearnLanguageExitBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull LinearLayout container, @NonNull CardView no, @NonNull CardView yes) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.container = container;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnLanguageExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is this layout; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(LayoutResources.dialog_learn_language_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnLanguageExitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Checked in order ad_layout, container, no, yes; e.g. if container and yes are both missing,
    // the message names container.
    missingId: {
      id = IdResources.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = IdResources.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdResources.no;
      CardView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = IdResources.yes;
      CardView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; other root types fail the cast.
      return new LearnLanguageExitBinding((FrameLayout) rootView, adLayout, container, no, yes);
    }
    // The exception carries the resource name of the failing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
