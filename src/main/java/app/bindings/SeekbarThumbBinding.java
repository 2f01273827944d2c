/*
 * Binds the seekbar thumb layout, a LinearLayout holding one progress TextView, so callers can set
 * that text through a typed field. inflate inflates the layout and delegates to bind. bind fails
 * with a NullPointerException naming the id if the progress view is absent.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LanguageReadingModuleIds;
import app.resources.LanguageReadingModuleLayouts;

public final class SeekbarThumbBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView progressText;

  private SeekbarThumbBinding(LinearLayout root, TextView progressText) {
    this.root = root;
    this.progressText = progressText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static SeekbarThumbBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LanguageReadingModuleLayouts.language_reading_module_seekbar_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SeekbarThumbBinding bind(View rootView) {
    int id;
    missingId: {
      // With a single required view, the stored id can only be this one, so any failure message
      // names the tvProgress resource.
      id = LanguageReadingModuleIds.tvProgress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SeekbarThumbBinding((LinearLayout) rootView, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
