/*
 * Holds the root of fragment_second and eight views under it: two titles, two images, a start
 * button, a RecyclerView and two image controls. Both inflate overloads route the inflated root
 * through bind. bind looks the views up in field order and throws naming the first missing id, so
 * callers get either a complete binding or an exception. Layout and ids come from the module's R
 * class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velberel.module.libraryconversationlingo.R;

/**
 * Hand-kept view binding of fragment_second: role choice, start button, titles, the conversation list and playback buttons.
 */
public final class FragmentSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView imgMale;

  @NonNull
  public final ImageView imgFemale;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnStop;

  private FragmentSecondBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView imgMale, @NonNull ImageView imgFemale, @NonNull Button btnStart, @NonNull RecyclerView recyclerView, @NonNull ImageView btnPlayPause, @NonNull ImageView btnStop) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imgMale = imgMale;
    this.imgFemale = imgFemale;
    this.btnStart = btnStart;
    this.recyclerView = recyclerView;
    this.btnPlayPause = btnPlayPause;
    this.btnStop = btnStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes get no params from a container, and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent goes to the inflater with attach false only so the root gets layout params; attaching
    // is the separate step that follows.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor with a single break; id keeps
    // the failing resource id for the message below.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // imgMale and imgFemale are two separate required views; losing either from the layout makes
      // bind throw.
      id = R.id.img_male;
      ImageView imgMale = ViewBindings.findChildViewById(rootView, id);
      if (imgMale == null) {
        break missingId;
      }
      id = R.id.img_female;
      ImageView imgFemale = ViewBindings.findChildViewById(rootView, id);
      if (imgFemale == null) {
        break missingId;
      }
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // btnPlayPause and btnStop are typed ImageView; a view of an unrelated class under these ids
      // fails with ClassCastException here.
      id = R.id.btn_play_pause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }
      id = R.id.btn_stop;
      ImageView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a different root type throws ClassCastException.
      return new FragmentSecondBinding((LinearLayout) rootView, titleText, subtitleText, imgMale, imgFemale, btnStart, recyclerView, btnPlayPause, btnStop);
    }
    // getResourceName turns the failed id into package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
