/*
 * Binds the launch question layout: a LinearLayout root and seven required child views, each held
 * in a final public field. inflate inflates LayoutResources.fragment_launch_question and hands the
 * root to bind. bind resolves the ids in a fixed order and throws, naming the first one that is
 * absent. If all are present, it casts the root to LinearLayout and builds the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.IdResources;
import app.res.LayoutResources;

public final class LaunchQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  /**
   * Filled from IdResources.desc; startButton comes from IdResources.start and voiceButton from
   * IdResources.voice.
   */
  @NonNull
  public final TextView description;

  /**
   * Typed as a plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View guide;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView keyword;

  @NonNull
  public final Button startButton;

  @NonNull
  public final ImageView voiceButton;

  private LaunchQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull TextView description, @NonNull View guide, @NonNull ShapeableImageView image,
      @NonNull TextView keyword, @NonNull Button startButton, @NonNull ImageView voiceButton) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.description = description;
    this.guide = guide;
    this.image = image;
    this.keyword = keyword;
    this.startButton = startButton;
    this.voiceButton = voiceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent, when given, only supplies layout parameters during inflation. When attachToParent is
   * true, the root is added with addView, so parent must not be null in that case.
   */
  @NonNull
  public static LaunchQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.fragment_launch_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup breaks out of the labelled block while id still holds that lookup's id, so only
   * the first missing view is reported. The root cast at the return runs only after all seven
   * lookups succeed and throws ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static LaunchQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = IdResources.desc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = IdResources.guide;
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = IdResources.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdResources.keyword;
      TextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = IdResources.start;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = IdResources.voice;
      ImageView voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      return new LaunchQuestionBinding((LinearLayout) rootView, adLayout, description, guide, image,
          keyword, startButton, voiceButton);
    }
    // Turns the failing id into its "package:type/entry" resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
