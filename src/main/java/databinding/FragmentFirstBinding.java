/*
 * Holds the root of fragment_first and its conversation list, play image and two buttons, all
 * found by id. Layout and ids come from the module's R class, unlike the bindings that use Ids and
 * Layouts. Inflating ends in bind, which throws with the name of the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velberel.module.libraryconversationlingo.R;

/**
 * Hand-kept view binding of fragment_first: the conversation list, play button, more button and voice download button.
 */
public final class FragmentFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnDownloadVoice;

  private FragmentFirstBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvConversation, @NonNull ImageView btnPlay, @NonNull Button btnMore, @NonNull Button btnDownloadVoice) {
    this.rootView = rootView;
    this.rvConversation = rvConversation;
    this.btnPlay = btnPlay;
    this.btnMore = btnMore;
    this.btnDownloadVoice = btnDownloadVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater takes parent for layout params only; attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id identifies the missing view.
    // Lookups run in the order list, play, more, download.
    missingId: {
      id = R.id.rv_conversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }
      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }
      id = R.id.btn_download_voice;
      Button btnDownloadVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadVoice == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentFirstBinding((LinearLayout) rootView, rvConversation, btnPlay, btnMore, btnDownloadVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
