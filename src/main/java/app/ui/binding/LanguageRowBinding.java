/*
 * Inflates or binds list_item_language, a LinearLayout row with an ImageView under id delete and
 * an AppCompatRadioButton under id select. bind looks up delete first and select second and stops
 * at the first miss, so the thrown message names delete whenever both are missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutResources;
import com.caldario.learnanewlanguage.R;

/**
 * Binds a row of the language manager's target list (list_item_language): the radio label and the remove button.
 */
public final class LanguageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final AppCompatRadioButton select;

  private LanguageRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete, @NonNull AppCompatRadioButton select) {
    this.rootView = rootView;
    this.delete = delete;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate returns the row root because attachToRoot is false. Until addView attaches the row,
    // the parent only shapes its layout params.
    View root = inflater.inflate(LayoutResources.list_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageRowBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id set to the view just searched for.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.select;
      // findChildViewById is generic, so the AppCompatRadioButton type here is an implicit cast. A
      // view of another type under this id throws ClassCastException at this assignment.
      AppCompatRadioButton select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      return new LanguageRowBinding((LinearLayout) rootView, delete, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
