/*
 * Binds the sound-prompt layout. inflate builds its tree unattached and optionally adds it to the
 * parent. bind then looks up the single play toggle by id, failing with a NullPointerException
 * that names the missing resource.
 */
package quiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import quiz.resources.Ids;
import quiz.resources.Layouts;

/**
 * Hand-kept view binding of question_layout_sound: a sound prompt.
 */
public final class AudioOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton playToggle;

  private AudioOnlyBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton playToggle) {
    this.rootView = rootView;
    this.playToggle = playToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the returned view the layout root, which bind casts to
    // LinearLayout. Adding to the parent is done here and needs a non-null parent.
    View root = inflater.inflate(Layouts.question_layout_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioOnlyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the code after the labelled block can name the view that was
    // missing.
    missingId: {
      id = Ids.question_play_btn_sound;
      ToggleButton playToggle = ViewBindings.findChildViewById(rootView, id);
      if (playToggle == null) {
        break missingId;
      }

      return new AudioOnlyBinding((LinearLayout) rootView, playToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
