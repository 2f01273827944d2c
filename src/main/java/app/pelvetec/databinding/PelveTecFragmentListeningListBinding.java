/*
 * Binds the listening-list fragment layout: a LinearLayout root with two ImageViews, a
 * RecyclerView, a ProgressBar and a title TextView. inflate creates the view tree and hands its
 * root to bind. bind looks up the five children by ID in declaration order and throws
 * NullPointerException naming the first one not found, so a returned binding always has all five
 * fields set.
 */
package app.pelvetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.pelvetec.Ids;
import app.pelvetec.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PelveTecFragmentListeningListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView titleText;

  private PelveTecFragmentListeningListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView favButton,
      @NonNull RecyclerView listView, @NonNull ProgressBar loadingBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.favButton = favButton;
    this.listView = listView;
    this.loadingBar = loadingBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelveTecFragmentListeningListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater here. With attachToParent true, the root
    // is added by addView, which needs parent to be non-null.
    View root = inflater.inflate(Layouts.listening_practice_fragment_listening_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelveTecFragmentListeningListBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    // Each lookup sets id before searching, so after any break id names exactly the view that
    // failed. A null loadingBar, for instance, leaves id at Ids.loading for the message.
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

      id = Ids.list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = Ids.loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = Ids.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All five lookups succeeded by this point, and the root must be a LinearLayout for the cast
      // to pass.
      return new PelveTecFragmentListeningListBinding((LinearLayout) rootView, backButton,
          favButton, listView, loadingBar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
