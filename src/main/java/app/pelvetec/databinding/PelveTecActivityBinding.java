/*
 * Binds the activity layout's root LinearLayout and its two required children, a LinearLayout and
 * a FragmentContainerView, to typed final fields. A caller either inflates the layout through an
 * inflate overload, which then calls bind, or passes an already inflated root straight to bind.
 * bind looks up the children by ID in a fixed order and throws on the first one absent, so a
 * binding exists only when both were found.
 */
package app.pelvetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import app.pelvetec.Ids;
import app.pelvetec.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PelveTecActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nativeContainer;

  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  private PelveTecActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nativeContainer,
      @NonNull FragmentContainerView navHostFragmentContainer) {
    this.rootView = rootView;
    this.nativeContainer = nativeContainer;
    this.navHostFragmentContainer = navHostFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelveTecActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelveTecActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent without
    // adding the view. Any attachment happens next through addView, so attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(Layouts.listening_practice_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelveTecActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    missingId: {
      id = Ids.native_container;
      LinearLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = Ids.nav_host_fragment_container;
      FragmentContainerView navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PelveTecActivityBinding((LinearLayout) rootView, nativeContainer,
          navHostFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
