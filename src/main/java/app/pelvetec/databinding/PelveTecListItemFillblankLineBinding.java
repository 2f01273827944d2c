/*
 * Binds the fill-blank line list-item layout: a ConstraintLayout root with a TextView found by
 * Ids.line and an AppCompatTextView found by Ids.tts. bind checks the two in that order and throws
 * NullPointerException naming the first ID not found. inflate builds the item from its layout and
 * hands the root to bind.
 */
package app.pelvetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pelvetec.Ids;
import app.pelvetec.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PelveTecListItemFillblankLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lineText;

  @NonNull
  public final AppCompatTextView ttsText;

  private PelveTecListItemFillblankLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lineText, @NonNull AppCompatTextView ttsText) {
    this.rootView = rootView;
    this.lineText = lineText;
    this.ttsText = ttsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelveTecListItemFillblankLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, the root is added by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(Layouts.listening_practice_list_item_fillblank_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelveTecListItemFillblankLineBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    // A break at either check leaves id at Ids.line or Ids.tts, whichever lookup failed.
    missingId: {
      id = Ids.line;
      TextView lineText = ViewBindings.findChildViewById(rootView, id);
      if (lineText == null) {
        break missingId;
      }

      id = Ids.tts;
      AppCompatTextView ttsText = ViewBindings.findChildViewById(rootView, id);
      if (ttsText == null) {
        break missingId;
      }

      // The cast assumes the item root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new PelveTecListItemFillblankLineBinding((ConstraintLayout) rootView,
          lineText, ttsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
