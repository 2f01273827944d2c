/*
 * Binds an existing ConstraintLayout root to four required children: desc, lottie, text_container
 * and title, looked up in that order. There is no inflate here, so the root must come from the
 * caller. A failed lookup throws NullPointerException with the resource name of the first missing
 * ID. A root of another type throws ClassCastException at the final cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.IdResources;

public final class LottieTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  private LottieTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull LottieAnimationView lottie, @NonNull LinearLayout textContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.lottie = lottie;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if only lottie is missing, desc is found, the lottie lookup breaks out, and the
      // message names lottie; text_container and title are never searched.
      id = IdResources.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = IdResources.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = IdResources.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = IdResources.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new LottieTextBinding((ConstraintLayout) rootView, desc, lottie, textContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
