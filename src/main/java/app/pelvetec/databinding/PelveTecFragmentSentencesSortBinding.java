/*
 * Binds the sentence-sort fragment layout, whose root is a FrameLayout holding sixteen required
 * views. Besides the back, btn_fav, title, play_pause, waveform, lines, story image and next
 * views, it includes a ConstraintLayout completion container, two Lottie animations, a done button
 * and two done texts. inflate builds the tree and calls bind. bind resolves each view by ID in
 * order and constructs the binding only after all sixteen are present, so callers can use every
 * field without null checks.
 */
package app.pelvetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import app.pelvetec.Ids;
import app.pelvetec.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PelveTecFragmentSentencesSortBinding implements ViewBinding {
  /**
   * Unlike the other fragment bindings here, the root is a FrameLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final ConstraintLayout completedContainer;

  /**
   * Bound from the ID Ids.confettie, whose name does not match this field's name.
   */
  @NonNull
  public final LottieAnimationView confetti;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final TextView doneTextBorder;

  /**
   * Typed as plain View, so any view class under Ids.guide is accepted; bind only checks that it
   * exists.
   */
  @NonNull
  public final View guide;

  @NonNull
  public final RecyclerView linesList;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final FrameLayout nextContainer;

  @NonNull
  public final ImageView playPauseButton;

  /**
   * A second LottieAnimationView besides confetti, found under Ids.rocket.
   */
  @NonNull
  public final LottieAnimationView rocket;

  @NonNull
  public final ShapeableImageView storyImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView waveform;

  private PelveTecFragmentSentencesSortBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView favButton,
      @NonNull ConstraintLayout completedContainer, @NonNull LottieAnimationView confetti,
      @NonNull AppCompatButton doneButton, @NonNull TextView doneText,
      @NonNull TextView doneTextBorder, @NonNull View guide, @NonNull RecyclerView linesList,
      @NonNull AppCompatButton nextButton, @NonNull FrameLayout nextContainer,
      @NonNull ImageView playPauseButton, @NonNull LottieAnimationView rocket,
      @NonNull ShapeableImageView storyImage, @NonNull TextView titleText,
      @NonNull ImageView waveform) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.favButton = favButton;
    this.completedContainer = completedContainer;
    this.confetti = confetti;
    this.doneButton = doneButton;
    this.doneText = doneText;
    this.doneTextBorder = doneTextBorder;
    this.guide = guide;
    this.linesList = linesList;
    this.nextButton = nextButton;
    this.nextContainer = nextContainer;
    this.playPauseButton = playPauseButton;
    this.rocket = rocket;
    this.storyImage = storyImage;
    this.titleText = titleText;
    this.waveform = waveform;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelveTecFragmentSentencesSortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. The root is attached by addView only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(Layouts.listening_practice_fragment_sentences_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelveTecFragmentSentencesSortBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    // The sixteen lookups run in a fixed order, each setting id first, so a break leaves id at the
    // missing view. With doneText missing, five lookups succeed and the message names
    // Ids.done_text.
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

      id = Ids.completed_container;
      ConstraintLayout completedContainer = ViewBindings.findChildViewById(rootView, id);
      if (completedContainer == null) {
        break missingId;
      }

      id = Ids.confettie;
      LottieAnimationView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = Ids.done;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = Ids.done_text;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = Ids.done_text_border;
      TextView doneTextBorder = ViewBindings.findChildViewById(rootView, id);
      if (doneTextBorder == null) {
        break missingId;
      }

      id = Ids.guide;
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = Ids.lines;
      RecyclerView linesList = ViewBindings.findChildViewById(rootView, id);
      if (linesList == null) {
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

      id = Ids.play_pause;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = Ids.rocket;
      LottieAnimationView rocket = ViewBindings.findChildViewById(rootView, id);
      if (rocket == null) {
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
      ImageView waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      // Reached only when every view was found. The cast requires a FrameLayout root, matching the
      // rootView field's type.
      return new PelveTecFragmentSentencesSortBinding((FrameLayout) rootView, backButton,
          favButton, completedContainer, confetti, doneButton, doneText, doneTextBorder, guide,
          linesList, nextButton, nextContainer, playPauseButton, rocket, storyImage, titleText,
          waveform);
    }
    // The failed ID's resource name goes into the NullPointerException. An ID with no resource
    // makes getResourceName throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
