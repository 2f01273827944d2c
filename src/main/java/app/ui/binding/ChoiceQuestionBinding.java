/*
 * Binds the fragment_choice_question layout: a LinearLayout root holding a LinearLayout with id
 * ad_layout and a RecyclerView with id options. bind checks ad_layout first, then options, and
 * builds the binding only when both exist; inflate inflates the layout and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdResources;
import app.res.LayoutResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChoiceQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final RecyclerView options;

  private ChoiceQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull RecyclerView options) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.options = options;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root afterwards means bind always receives the layout
    // root, never the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutResources.fragment_choice_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // If ad_layout is missing the search stops there, so the message names ad_layout even when
    // options is missing too.
    missingId: {
      id = IdResources.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = IdResources.options;
      RecyclerView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // Both children are known non-null here; the cast assumes the root is a LinearLayout.
      return new ChoiceQuestionBinding((LinearLayout) rootView, adLayout, options);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
