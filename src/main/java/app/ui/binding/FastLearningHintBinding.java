/*
 * Binds the dialog_fast_learning_hint layout: a LinearLayout root with two buttons, two image
 * views and a text view, all required. Besides the usual three-argument inflate it has a
 * one-argument form that passes no parent and no attaching, so the root receives no layout
 * parameters from a parent. Both inflate paths end in bind, which builds the binding only after
 * finding all five children and otherwise throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.IdResources;
import app.res.LayoutResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FastLearningHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  /**
   * Private, so bind, after its null checks, is the only caller.
   */
  private FastLearningHintBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Button button2, @NonNull ImageView close, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.button2 = button2;
    this.close = close;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container: attachToParent is false, so parent.addView is
   * never reached and the null parent is never dereferenced.
   */
  @NonNull
  public static FastLearningHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastLearningHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.dialog_fast_learning_hint, parent, false);
    // A true attachToParent requires a non-null parent; attaching only after inflation keeps root
    // as the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastLearningHintBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Order is button, button2, close, image, text; e.g. with close and text both missing, the
    // message names close.
    missingId: {
      id = IdResources.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = IdResources.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = IdResources.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = IdResources.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdResources.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a LinearLayout for this cast.
      return new FastLearningHintBinding((LinearLayout) rootView, button, button2, close, image,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
