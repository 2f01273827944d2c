/*
 * Inflates or binds the new_design_fragment_learned screen, a LinearLayout holding a back
 * ImageView, a title, a hint area, and a RecyclerView under id learned. The hint area is a
 * LinearLayout with two TextViews. bind searches the six children in a fixed order and throws at
 * the first absent one, naming only that id. Both inflate overloads end in bind, so callers get
 * either a binding with every view set or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutResources;

/** Views of new_design_fragment_learned (hand-kept view binding). */
public final class NewDesignLearnedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView hintRemaining;

  @NonNull
  public final RecyclerView learned;

  private NewDesignLearnedBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView title, @NonNull LinearLayout hintContainer, @NonNull TextView hintText, @NonNull TextView hintRemaining, @NonNull RecyclerView learned) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.hintContainer = hintContainer;
    this.hintText = hintText;
    this.hintRemaining = hintRemaining;
    this.learned = learned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDesignLearnedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the screen root is inflated with no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDesignLearnedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the screen root, which bind casts. Attaching is left
    // to the addView below.
    View root = inflater.inflate(LayoutResources.new_design_fragment_learned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDesignLearnedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break from this block leaves id naming the view that
    // was missing. For example, if title is found but hint_container is not, the message names
    // hint_container.
    missingId: {
      id = IdResources.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = IdResources.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdResources.hint_container;
      LinearLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      id = IdResources.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = IdResources.hint_remaining;
      TextView hintRemaining = ViewBindings.findChildViewById(rootView, id);
      if (hintRemaining == null) {
        break missingId;
      }

      // The list is looked up last, so a layout missing both the hint views and the list reports
      // hint_container.
      id = IdResources.learned;
      RecyclerView learned = ViewBindings.findChildViewById(rootView, id);
      if (learned == null) {
        break missingId;
      }

      return new NewDesignLearnedBinding((LinearLayout) rootView, back, title, hintContainer, hintText, hintRemaining, learned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
