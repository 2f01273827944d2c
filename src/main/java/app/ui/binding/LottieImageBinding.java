/*
 * Binds an existing LinearLayout root to its one required child, a Lottie animation view with ID
 * image; there is no inflate, so the caller supplies the root. bind throws NullPointerException
 * naming image if it is not found, or ClassCastException if the root is not a LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.IdResources;

public final class LottieImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView image;

  private LottieImageBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.image;
      LottieAnimationView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new LottieImageBinding((LinearLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
