/*
 * Wraps the preview fragment layout, whose LinearLayout root holds nineteen required views. They
 * include ImageButtons for play_pause, rewind and fast_forward, a SeekBar and a duration text, a
 * RadioGroup and two RadioButtons, a NestedScrollView text area, image and Lottie views,
 * FrameLayout containers and the back, btn_fav and title views. inflate builds the tree and calls
 * bind, which resolves the children one by one and only then builds the binding through the
 * private constructor. A binding therefore exists only when every view was found, and its fields
 * never change afterwards.
 */
package app.pelvetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import app.pelvetec.Ids;
import app.pelvetec.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PelveTecFragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageButton fastForwardButton;

  /**
   * bind finds this RadioButton by its own ID, Ids.headset, not through viewOptions, so the
   * binding does not depend on it being a child of that RadioGroup.
   */
  @NonNull
  public final RadioButton headsetButton;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Bound from Ids.loading, the same ID the listening-list binding takes as a ProgressBar. Here
   * the view under that ID must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final FrameLayout nextContainer;

  /**
   * An ImageButton here, while the fill-blank, rewrite and sentence-sort bindings take the same
   * Ids.play_pause as a plain ImageView.
   */
  @NonNull
  public final ImageButton playPauseButton;

  /**
   * Found under Ids.player. This field and durationText are the only SeekBar and duration text
   * this binding exposes.
   */
  @NonNull
  public final SeekBar playerSeekBar;

  @NonNull
  public final ImageButton rewindButton;

  @NonNull
  public final RadioButton textButton;

  @NonNull
  public final NestedScrollView textContainer;

  @NonNull
  public final TextView textsView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioGroup viewOptions;

  private PelveTecFragmentPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView favButton,
      @NonNull FrameLayout contentContainer, @NonNull TextView durationText,
      @NonNull ImageButton fastForwardButton, @NonNull RadioButton headsetButton,
      @NonNull ShapeableImageView imageView, @NonNull FrameLayout loadingContainer,
      @NonNull LottieAnimationView lottieAnimation, @NonNull AppCompatButton nextButton,
      @NonNull FrameLayout nextContainer, @NonNull ImageButton playPauseButton,
      @NonNull SeekBar playerSeekBar, @NonNull ImageButton rewindButton,
      @NonNull RadioButton textButton, @NonNull NestedScrollView textContainer,
      @NonNull TextView textsView, @NonNull TextView titleText, @NonNull RadioGroup viewOptions) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.favButton = favButton;
    this.contentContainer = contentContainer;
    this.durationText = durationText;
    this.fastForwardButton = fastForwardButton;
    this.headsetButton = headsetButton;
    this.imageView = imageView;
    this.loadingContainer = loadingContainer;
    this.lottieAnimation = lottieAnimation;
    this.nextButton = nextButton;
    this.nextContainer = nextContainer;
    this.playPauseButton = playPauseButton;
    this.playerSeekBar = playerSeekBar;
    this.rewindButton = rewindButton;
    this.textButton = textButton;
    this.textContainer = textContainer;
    this.textsView = textsView;
    this.titleText = titleText;
    this.viewOptions = viewOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelveTecFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is done by the addView call
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(Layouts.listening_practice_fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelveTecFragmentPreviewBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    // Each of the nineteen lookups sets id before it searches, so a break leaves id pointing at
    // the failed view. If the RadioGroup is the only view missing, eighteen lookups pass, id ends
    // as Ids.view_options, and control drops to the error lines below.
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

      id = Ids.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = Ids.duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = Ids.fast_forward;
      // findChildViewById is generic, so the found view is cast to ImageButton on assignment. A
      // view of another class under this ID throws ClassCastException rather than reaching the
      // null check.
      ImageButton fastForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (fastForwardButton == null) {
        break missingId;
      }

      id = Ids.headset;
      RadioButton headsetButton = ViewBindings.findChildViewById(rootView, id);
      if (headsetButton == null) {
        break missingId;
      }

      id = Ids.image;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = Ids.loading;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = Ids.lottie;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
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
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = Ids.player;
      SeekBar playerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekBar == null) {
        break missingId;
      }

      id = Ids.rewind;
      ImageButton rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = Ids.text;
      RadioButton textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = Ids.text_container;
      NestedScrollView textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = Ids.texts;
      TextView textsView = ViewBindings.findChildViewById(rootView, id);
      if (textsView == null) {
        break missingId;
      }

      id = Ids.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.view_options;
      RadioGroup viewOptions = ViewBindings.findChildViewById(rootView, id);
      if (viewOptions == null) {
        break missingId;
      }

      // Reached only with every field non-null. The root cast requires a LinearLayout, and the
      // arguments must follow the constructor's parameter order.
      return new PelveTecFragmentPreviewBinding((LinearLayout) rootView, backButton,
          favButton, contentContainer, durationText, fastForwardButton, headsetButton, imageView,
          loadingContainer, lottieAnimation, nextButton, nextContainer, playPauseButton,
          playerSeekBar, rewindButton, textButton, textContainer, textsView, titleText,
          viewOptions);
    }
    // Converts the failed ID into its resource name for the message. An ID without a resource
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
