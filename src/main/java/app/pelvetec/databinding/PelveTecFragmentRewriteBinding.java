/*
 * Binds the rewrite fragment layout: a LinearLayout root with eleven required views. They include
 * a RecyclerView of lines, three nested LinearLayouts (rewriteItem, rewriteText and
 * writeContainer), several ImageViews, an AppCompatButton, a ShapeableImageView and a title text.
 * inflate creates the views and passes the root to bind. bind searches for each view by ID in a
 * fixed order and builds the binding only once all are found; otherwise it throws
 * NullPointerException carrying the missing ID's resource name.
 */
package app.pelvetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.pelvetec.Ids;
import app.pelvetec.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PelveTecFragmentRewriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView favButton;

  /**
   * Found under Ids.lines, which the fill-blank binding stores as linesView under a different
   * field name.
   */
  @NonNull
  public final RecyclerView linesList;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final LinearLayout rewriteItem;

  /**
   * Typed as LinearLayout, not TextView, so there is no setText on this field and text goes into
   * views inside it.
   */
  @NonNull
  public final LinearLayout rewriteText;

  @NonNull
  public final ShapeableImageView storyImage;

  @NonNull
  public final TextView titleText;

  /**
   * A plain ImageView here, while the fill-blank binding takes Ids.waveform as a
   * LottieAnimationView.
   */
  @NonNull
  public final ImageView waveform;

  @NonNull
  public final LinearLayout writeContainer;

  private PelveTecFragmentRewriteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView favButton,
      @NonNull RecyclerView linesList, @NonNull AppCompatButton nextButton,
      @NonNull ImageView playPauseButton, @NonNull LinearLayout rewriteItem,
      @NonNull LinearLayout rewriteText, @NonNull ShapeableImageView storyImage,
      @NonNull TextView titleText, @NonNull ImageView waveform,
      @NonNull LinearLayout writeContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.favButton = favButton;
    this.linesList = linesList;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.rewriteItem = rewriteItem;
    this.rewriteText = rewriteText;
    this.storyImage = storyImage;
    this.titleText = titleText;
    this.waveform = waveform;
    this.writeContainer = writeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelveTecFragmentRewriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent. The optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(Layouts.listening_practice_fragment_rewrite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelveTecFragmentRewriteBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    // Every failed null check breaks to the same error path, with id already set to that view's
    // ID. If only write_container is absent, ten lookups pass and the message names
    // Ids.write_container.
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
      RecyclerView linesList = ViewBindings.findChildViewById(rootView, id);
      if (linesList == null) {
        break missingId;
      }

      id = Ids.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = Ids.play_pause;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = Ids.rewrite_item;
      LinearLayout rewriteItem = ViewBindings.findChildViewById(rootView, id);
      if (rewriteItem == null) {
        break missingId;
      }

      id = Ids.rewrite_text;
      LinearLayout rewriteText = ViewBindings.findChildViewById(rootView, id);
      if (rewriteText == null) {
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

      id = Ids.write_container;
      LinearLayout writeContainer = ViewBindings.findChildViewById(rootView, id);
      if (writeContainer == null) {
        break missingId;
      }

      // All eleven views were found. The root is cast to LinearLayout, which fails with
      // ClassCastException for any other root type.
      return new PelveTecFragmentRewriteBinding((LinearLayout) rootView, backButton,
          favButton, linesList, nextButton, playPauseButton, rewriteItem, rewriteText, storyImage,
          titleText, waveform, writeContainer);
    }
    // Builds the error text from the resource name of the last ID tried, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
