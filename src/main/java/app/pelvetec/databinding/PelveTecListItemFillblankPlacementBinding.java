/*
 * Binds the fill-blank placement list-item layout, whose root is itself a TextView with no child
 * views to look up. bind therefore only null-checks and casts the root, and inflate builds the
 * layout and passes its root to bind.
 */
package app.pelvetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pelvetec.Layouts;
import androidx.viewbinding.ViewBinding;

public final class PelveTecListItemFillblankPlacementBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PelveTecListItemFillblankPlacementBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PelveTecListItemFillblankPlacementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.listening_practice_list_item_fillblank_placement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelveTecListItemFillblankPlacementBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only place a null root is rejected; the
    // exception message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a TextView; any other view type throws
    // ClassCastException.
    return new PelveTecListItemFillblankPlacementBinding((TextView) rootView);
  }
}
