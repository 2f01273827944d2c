/*
 * Connects the sentence-row layout to typed view fields. inflate builds the row, then bind finds
 * the blocker, the play button and the word list by id and wraps them with the FrameLayout root.
 * The private constructor sets the fields once. A layout lacking any of the three ids makes bind
 * throw rather than return a partial binding.
 */
package app.pelvetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pelvetec.Ids;
import app.pelvetec.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a sentence row of the sort: its words, the play button, and the blocker over a solved row.
 */
public final class ItemListeningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View blocker;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemListeningBinding(@NonNull FrameLayout rootView, @NonNull View blocker,
      @NonNull ImageView playButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.playButton = playButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the row itself rather than the parent,
    // which bind needs. The row is added to the parent by hand only when asked.
    View root = inflater.inflate(Layouts.listening_practice_list_item_sentence_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeningBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first view not found, in the
    // order blocker, play, sentences.
    missingId: {
      id = Ids.blocker;
      View blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = Ids.play;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = Ids.sentences;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a row layout whose root is not a FrameLayout fails here
      // with a ClassCastException.
      return new ItemListeningBinding((FrameLayout) rootView, blocker, playButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
