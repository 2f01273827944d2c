/*
 * Holds the FrameLayout root of on_boarding with a back image, a front container, a mediation
 * debugger view and a ViewPager2. Layout and ids come from the R class of the
 * com.helper.ads.library.core package. Both inflate forms end in bind, which finds the four views
 * by id, in that order, and throws with the first missing id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.helper.ads.library.core.R;

/**
 * A view binding class for the layout on_boarding (the onboarding base screen).
 */
public final class OnBoardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout containerFront;

  /**
   * Typed as plain View, so whatever class the layout uses under mediation_debugger is accepted
   * without a cast failure.
   */
  @NonNull
  public final View mediationDebugger;

  @NonNull
  public final ViewPager2 pager;

  private OnBoardingBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout containerFront, @NonNull View mediationDebugger, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.containerFront = containerFront;
    this.mediationDebugger = mediationDebugger;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and without params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params.
    View root = inflater.inflate(R.layout.on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // id is written just before each lookup, so after break it names the lookup that returned
    // null.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container_front;
      FrameLayout containerFront = ViewBindings.findChildViewById(rootView, id);
      if (containerFront == null) {
        break missingId;
      }

      id = R.id.mediation_debugger;
      View mediationDebugger = ViewBindings.findChildViewById(rootView, id);
      if (mediationDebugger == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, the type getRoot returns.
      return new OnBoardingBinding((FrameLayout) rootView, backButton, containerFront,
          mediationDebugger, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
