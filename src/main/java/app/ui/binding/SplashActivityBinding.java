/*
 * Gives typed access to activity_splash: a ConstraintLayout root with a ShapeableImageView icon, a
 * Lottie animation view lottie and a TextView welcome. The one-argument inflate forwards with no
 * parent and no attaching. The three-argument form inflates without attaching, adds the root to
 * parent on request, and passes it to bind. bind looks up icon, lottie and welcome in that order
 * and throws NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import app.res.IdResources;
import app.res.LayoutResources;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView welcome;

  private SplashActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icon, @NonNull LottieAnimationView lottie,
      @NonNull TextView welcome) {
    this.rootView = rootView;
    this.icon = icon;
    this.lottie = lottie;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent, and false keeps the
    // addView branch from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdResources.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = IdResources.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      return new SplashActivityBinding((ConstraintLayout) rootView, icon, lottie, welcome);
    }
    // Example: if icon and lottie are found but welcome is not, id is IdResources.welcome here, so
    // the message carries welcome's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
