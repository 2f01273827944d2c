/*
 * Holds the ConstraintLayout root of telbelio_activity_splash with a Lottie animation view, two
 * images and two texts. Layout and view ids come from LayoutIds and ViewIds. inflate hands the
 * inflated root to bind, which finds the five views in field order and throws with the resource
 * name of the first id it cannot find, so a returned binding has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resource.ids.LayoutIds;
import app.resource.ids.ViewIds;

/**
 * A view binding class for the layout telbelio_activity_splash (the built-in splash screen).
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView appIconView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Each argument comes from bind after its null check; the constructor is private, so bind is the
   * only way to build one.
   */
  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView,
      @NonNull ImageView appIconView, @NonNull ImageView imageView, @NonNull TextView subtitleView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appIconView = appIconView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the inflater takes parent just for layout params, and addView runs only
    // when attachToParent is set.
    View root = inflater.inflate(LayoutIds.telbelio_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so breaking out of this block leaves it on the view that
    // was absent.
    missingId: {
      id = ViewIds.animationView;
      // animationView must be a LottieAnimationView; a view of another class under this id fails
      // the assignment with ClassCastException.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.app_icon;
      ImageView appIconView = ViewBindings.findChildViewById(rootView, id);
      if (appIconView == null) {
        break missingId;
      }

      id = ViewIds.img_launcher;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.txt_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.txt_app_name;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new SplashBinding((ConstraintLayout) rootView, animationView, appIconView, imageView,
          subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
