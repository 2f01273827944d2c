/*
 * Binds the inflated sound-answer layout to typed fields. inflate builds the view tree without
 * attaching it, optionally adds it to the parent, then hands it to bind. bind looks up the three
 * required children by id and casts the root to LinearLayout. A missing child stops construction
 * with a NullPointerException naming that id's resource.
 */
package quiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import quiz.resources.Ids;
import quiz.resources.Layouts;

/**
 * Hand-kept view binding of answer_layout_sound: a sound answer, its placeholder and drag handle.
 */
public final class AudioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final ToggleButton playToggle;

  @NonNull
  public final ImageView dragHandle;

  private AudioItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView placeholder, @NonNull ToggleButton playToggle, @NonNull ImageView dragHandle) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.playToggle = playToggle;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs for its cast. Attaching is then done by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(Layouts.answer_layout_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labelled block leaves in
    // id the one that was not found. The lookups run in field order and stop at the first miss.
    missingId: {
      id = Ids.ic_half_img;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      id = Ids.answer_play_btn_sound;
      ToggleButton playToggle = ViewBindings.findChildViewById(rootView, id);
      if (playToggle == null) {
        break missingId;
      }
      id = Ids.order_icon;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AudioItemBinding((LinearLayout) rootView, placeholder, playToggle, dragHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
