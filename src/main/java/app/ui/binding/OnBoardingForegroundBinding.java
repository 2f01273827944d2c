/*
 * Inflates the on_boarding_foreground layout or binds an existing root, exposing a
 * ConstraintLayout root and five required children. These are text views go_to_app and next, a
 * FrameLayout go_to_container, a Lottie animation view loading and a DotsIndicator page_indicator.
 * inflate never lets the inflater attach, adds the root to parent only on request, and always
 * finishes in bind. bind looks the IDs up in that order and returns only when all five are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.res.IdResources;
import app.res.LayoutResources;

public final class OnBoardingForegroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goToApp;

  @NonNull
  public final FrameLayout goToContainer;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final AppCompatTextView next;

  @NonNull
  public final DotsIndicator pageIndicator;

  private OnBoardingForegroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView goToApp, @NonNull FrameLayout goToContainer,
      @NonNull LottieAnimationView loading, @NonNull AppCompatTextView next,
      @NonNull DotsIndicator pageIndicator) {
    this.rootView = rootView;
    this.goToApp = goToApp;
    this.goToContainer = goToContainer;
    this.loading = loading;
    this.next = next;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingForegroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind needs, while a non-null parent still
    // supplies its layout parameters.
    View root = inflater.inflate(LayoutResources.on_boarding_foreground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all five IDs under it; otherwise the call throws
   * rather than returning a binding with empty fields.
   */
  @NonNull
  public static OnBoardingForegroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.go_to_app;
      AppCompatTextView goToApp = ViewBindings.findChildViewById(rootView, id);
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

      id = IdResources.next;
      AppCompatTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // page_indicator is looked up last, so it is reported missing only when the four earlier IDs
      // were all found.
      id = IdResources.page_indicator;
      DotsIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      return new OnBoardingForegroundBinding((ConstraintLayout) rootView, goToApp, goToContainer,
          loading, next, pageIndicator);
    }
    // id holds the ID whose lookup failed, and getResourceName turns it into the resource name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
