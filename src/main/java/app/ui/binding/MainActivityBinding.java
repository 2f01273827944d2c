/*
 * Gives typed access to the activity_main layout: a LinearLayout root with a
 * FragmentContainerView, main_nav_host, and a LinearLayout, native_container. The one-argument
 * inflate forwards to the three-argument form with no parent and no attaching. That form builds
 * the tree and passes its root to bind. bind looks up both children and throws
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutResources;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView mainNavHost;

  @NonNull
  public final LinearLayout nativeContainer;

  private MainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView mainNavHost, @NonNull LinearLayout nativeContainer) {
    this.rootView = rootView;
    this.mainNavHost = mainNavHost;
    this.nativeContainer = nativeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout parameters from a parent, and with
   * attachToParent false, addView is never reached.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // main_nav_host is checked first, so when both IDs are absent, only main_nav_host is
      // reported.
      id = IdResources.main_nav_host;
      FragmentContainerView mainNavHost = ViewBindings.findChildViewById(rootView, id);
      if (mainNavHost == null) {
        break missingId;
      }

      id = IdResources.native_container;
      LinearLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      return new MainActivityBinding((LinearLayout) rootView, mainNavHost, nativeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
