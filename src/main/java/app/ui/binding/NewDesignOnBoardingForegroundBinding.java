/*
 * Inflates the new_design_on_boarding_foreground layout or binds an existing root, exposing its
 * ConstraintLayout root and four children. These are two buttons, go_to_app and next_button, a
 * FrameLayout go_to_container and a Lottie animation view loading. inflate never lets the inflater
 * attach, adds the root to parent only on request, then calls bind. bind searches the four IDs in
 * a fixed order and stops at the first miss, throwing NullPointerException with that ID's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.IdResources;
import app.res.LayoutResources;

public final class NewDesignOnBoardingForegroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goToApp;

  @NonNull
  public final FrameLayout goToContainer;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final Button nextButton;

  private NewDesignOnBoardingForegroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button goToApp, @NonNull FrameLayout goToContainer,
      @NonNull LottieAnimationView loading, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.goToApp = goToApp;
    this.goToContainer = goToContainer;
    this.loading = loading;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDesignOnBoardingForegroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new layout root, and a non-null parent only supplies its
    // layout parameters.
    View root = inflater.inflate(LayoutResources.new_design_on_boarding_foreground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is go_to_app, go_to_container, loading, next_button. For example, if
   * go_to_container and next_button are both absent, the message names go_to_container, and
   * next_button is never searched.
   */
  @NonNull
  public static NewDesignOnBoardingForegroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.go_to_app;
      Button goToApp = ViewBindings.findChildViewById(rootView, id);
      if (goToApp == null) {
        break missingId;
      }

      id = IdResources.go_to_container;
      FrameLayout goToContainer = ViewBindings.findChildViewById(rootView, id);
      if (goToContainer == null) {
        break missingId;
      }

      id = IdResources.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = IdResources.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Reached only after all four children are found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new NewDesignOnBoardingForegroundBinding((ConstraintLayout) rootView, goToApp,
          goToContainer, loading, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
