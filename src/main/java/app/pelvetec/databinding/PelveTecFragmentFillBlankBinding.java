/*
 * Holds typed references to the fill-blank fragment layout's root LinearLayout and its ten
 * required child views: two RecyclerViews, an AppCompatButton, a FrameLayout, image views, a title
 * text and a Lottie waveform animation. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind resolves each child by ID, one after another, and constructs the
 * binding only once all ten are found. Fields are final and set once in the private constructor,
 * so a binding always reflects the views found at bind time.
 */
package app.pelvetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import app.pelvetec.Ids;
import app.pelvetec.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PelveTecFragmentFillBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView favButton;

  /**
   * Uses the same Ids.lines that the rewrite and sentence-sort bindings also look up as a
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView linesView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final FrameLayout nextContainer;

  @NonNull
  public final RecyclerView placementsView;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ShapeableImageView storyImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LottieAnimationView waveform;

  private PelveTecFragmentFillBlankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView favButton,
      @NonNull RecyclerView linesView, @NonNull AppCompatButton nextButton,
      @NonNull FrameLayout nextContainer, @NonNull RecyclerView placementsView,
      @NonNull ImageView playPauseButton, @NonNull ShapeableImageView storyImage,
      @NonNull TextView titleText, @NonNull LottieAnimationView waveform) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.favButton = favButton;
    this.linesView = linesView;
    this.nextButton = nextButton;
    this.nextContainer = nextContainer;
    this.placementsView = placementsView;
    this.playPauseButton = playPauseButton;
    this.storyImage = storyImage;
    this.titleText = titleText;
    this.waveform = waveform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelveTecFragmentFillBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and leaves any attach to the addView below. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(Layouts.listening_practice_fragment_fill_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelveTecFragmentFillBlankBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    // The labelled block gives every failed lookup one exit: break skips the return and falls
    // through to the error code, where id still holds the ID of the view that was not found. For
    // example, if next_button is missing, the three lookups before it succeed, id is
    // Ids.next_button at the break, and the message names that resource.
    missingId: {
      id = Ids.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = Ids.btn_fav;
      ImageView favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      id = Ids.lines;
      RecyclerView linesView = ViewBindings.findChildViewById(rootView, id);
      if (linesView == null) {
        break missingId;
      }

      id = Ids.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = Ids.next_container;
      FrameLayout nextContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextContainer == null) {
        break missingId;
      }

      id = Ids.placements;
      RecyclerView placementsView = ViewBindings.findChildViewById(rootView, id);
      if (placementsView == null) {
        break missingId;
      }

      id = Ids.play_pause;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = Ids.story_image;
      ShapeableImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = Ids.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.waveform;
      LottieAnimationView waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      // Reached only with all ten views non-null. The cast to LinearLayout throws
      // ClassCastException if rootView is any other type.
      return new PelveTecFragmentFillBlankBinding((LinearLayout) rootView, backButton,
          favButton, linesView, nextButton, nextContainer, placementsView, playPauseButton,
          storyImage, titleText, waveform);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. If the
    // ID has no resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
