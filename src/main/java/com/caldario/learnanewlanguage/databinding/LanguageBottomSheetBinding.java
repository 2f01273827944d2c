/*
 * Inflates the sheet's layout and holds its root LinearLayout and six child views, so screens
 * reach them without repeated lookups. Both inflate overloads build the view tree and hand it to
 * bind. bind looks each child up by id and either returns a filled binding or throws, naming the
 * first id it could not find. The fields are set once in the constructor and never reassigned.
 */
package com.caldario.learnanewlanguage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutResources;

/** Views of new_design_dialog_language (hand-kept view binding). */
public final class LanguageBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView learned;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView bottom;

  private LanguageBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animation, @NonNull TextView title, @NonNull TextView description, @NonNull TextView learned, @NonNull TextView top, @NonNull TextView bottom) {
    this.rootView = rootView;
    this.animation = animation;
    this.title = title;
    this.description = description;
    this.learned = learned;
    this.top = top;
    this.bottom = bottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but not attached, so the root still gets layout params from the
    // parent; attaching happens below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(LayoutResources.new_design_dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup returns null and the block is left,
    // the message below names that view; lookups run in field order and stop at the first miss.
    int id;
    missingId: {
      id = com.caldario.learnanewlanguage.R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = IdResources.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.caldario.learnanewlanguage.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = IdResources.learned;
      TextView learned = ViewBindings.findChildViewById(rootView, id);
      if (learned == null) {
        break missingId;
      }

      id = IdResources.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = IdResources.bottom;
      TextView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another view type fails here
      // with ClassCastException.
      return new LanguageBottomSheetBinding((LinearLayout) rootView, animation, title, description, learned, top, bottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
