/*
 * Inflates or binds list_item_learned, a LinearLayout row of two TextViews, keyword and text, and
 * two ImageViews, learned and difficult. bind looks them up in that order and stops at the first
 * absent view, so the thrown message names just one id even if several are missing. Both inflate
 * overloads pass through bind, so a binding exists only when all four children were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutResources;

/** Views of list_item_learned (hand-kept view binding). */
public final class ListItemLearnedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keyword;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView learned;

  @NonNull
  public final ImageView difficult;

  private ListItemLearnedBinding(@NonNull LinearLayout rootView, @NonNull TextView keyword, @NonNull TextView text, @NonNull ImageView learned, @NonNull ImageView difficult) {
    this.rootView = rootView;
    this.keyword = keyword;
    this.text = text;
    this.learned = learned;
    this.difficult = difficult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLearnedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLearnedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row root rather than the parent, and that root
    // is what bind must receive.
    View root = inflater.inflate(LayoutResources.list_item_learned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLearnedBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id on the view that was not found.
    missingId: {
      id = IdResources.keyword;
      TextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = IdResources.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = IdResources.learned;
      ImageView learned = ViewBindings.findChildViewById(rootView, id);
      if (learned == null) {
        break missingId;
      }

      id = IdResources.difficult;
      ImageView difficult = ViewBindings.findChildViewById(rootView, id);
      if (difficult == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed. A root of another
      // type throws ClassCastException here.
      return new ListItemLearnedBinding((LinearLayout) rootView, keyword, text, learned, difficult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
