/*
 * Binds the layout for the learned-items screen: a LinearLayout root, a toolbar with back, home
 * and title, a hint area, an ad container and a RecyclerView. inflate inflates
 * LayoutResources.fragment_learned and delegates to bind. bind checks ten ids in a fixed order,
 * stopping at the first absent one and throwing with its resource name. Otherwise it stores every
 * found view in a final field reached directly, with getRoot returning the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutResources;

public final class LearnedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final AppCompatImageView back;

  /**
   * hintContainer, hintImage, hintRemaining and hintText are four separate lookups; hintImage
   * comes from IdResources.hint_img.
   */
  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final TextView hintRemaining;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatImageView home;

  /**
   * The RecyclerView under IdResources.learned; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView learned;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Only stores the references passed by bind, which has already checked each one against null.
   */
  private LearnedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull AppCompatImageView back, @NonNull LinearLayout hintContainer,
      @NonNull ImageView hintImage, @NonNull TextView hintRemaining, @NonNull TextView hintText,
      @NonNull AppCompatImageView home, @NonNull RecyclerView learned, @NonNull TextView title,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.back = back;
    this.hintContainer = hintContainer;
    this.hintImage = hintImage;
    this.hintRemaining = hintRemaining;
    this.hintText = hintText;
    this.home = home;
    this.learned = learned;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation uses attachToRoot false so a non-null parent only supplies layout parameters.
   * attachToParent true then calls addView on parent, which must not be null.
   */
  @NonNull
  public static LearnedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.fragment_learned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order ad_layout, back, hint_container, hint_img, hint_remaining, hint_text,
   * home, learned, title, toolbar. For example, if the first three are found but hint_img is not,
   * id still equals IdResources.hint_img when the break reaches the throw, and the message names
   * that id.
   */
  @NonNull
  public static LearnedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = IdResources.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = IdResources.hint_container;
      LinearLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      id = IdResources.hint_img;
      ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = IdResources.hint_remaining;
      TextView hintRemaining = ViewBindings.findChildViewById(rootView, id);
      if (hintRemaining == null) {
        break missingId;
      }

      id = IdResources.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = IdResources.home;
      AppCompatImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = IdResources.learned;
      RecyclerView learned = ViewBindings.findChildViewById(rootView, id);
      if (learned == null) {
        break missingId;
      }

      id = IdResources.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdResources.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException after
      // every child has been found.
      return new LearnedBinding((LinearLayout) rootView, adLayout, back, hintContainer, hintImage,
          hintRemaining, hintText, home, learned, title, toolbar);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
