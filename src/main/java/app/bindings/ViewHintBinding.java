/*
 * Binds the hint view layout, a LinearLayout with an AppCompatTextView title and body, giving
 * typed access to both texts. inflate creates the layout and defers to bind. bind looks up body
 * first and title second, and throws a NullPointerException naming the first of them that is
 * missing.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LanguageReadingModuleIds;
import app.resources.LanguageReadingModuleLayouts;

public final class ViewHintBinding implements ViewBinding {
  private final LinearLayout root;

  public final AppCompatTextView bodyText;

  public final AppCompatTextView titleText;

  private ViewHintBinding(LinearLayout root, AppCompatTextView bodyText,
      AppCompatTextView titleText) {
    this.root = root;
    this.bodyText = bodyText;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ViewHintBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; the view is added to parent afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LanguageReadingModuleLayouts.language_reading_module_view_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHintBinding bind(View rootView) {
    int id;
    missingId: {
      id = LanguageReadingModuleIds.body;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = LanguageReadingModuleIds.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both texts are resolved here; a root that is not a LinearLayout throws ClassCastException
      // at this cast.
      return new ViewHintBinding((LinearLayout) rootView, bodyText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
