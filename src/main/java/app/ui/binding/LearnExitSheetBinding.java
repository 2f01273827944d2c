/*
 * Gives typed access to the sheet_learn_exit layout: a FrameLayout root holding two text views,
 * two buttons and an icon. inflate builds the tree, attaches it to parent only on request, and
 * passes the root to bind. bind finds desc, exit, icon, stay and title in that order and throws
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutResources;

public final class LearnExitSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button exit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button stay;

  @NonNull
  public final TextView title;

  private LearnExitSheetBinding(@NonNull FrameLayout rootView, @NonNull TextView desc,
      @NonNull Button exit, @NonNull ImageView icon, @NonNull Button stay,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.exit = exit;
    this.icon = icon;
    this.stay = stay;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnExitSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new layout root for bind, and a non-null parent only
    // supplies its layout parameters.
    View root = inflater.inflate(LayoutResources.sheet_learn_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, and all five children must be found under it, or the call
   * throws instead of returning a partial binding.
   */
  @NonNull
  public static LearnExitSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = IdResources.exit;
      Button exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = IdResources.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdResources.stay;
      Button stay = ViewBindings.findChildViewById(rootView, id);
      if (stay == null) {
        break missingId;
      }

      id = IdResources.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Example: with desc and exit present but icon absent, control breaks before stay and title
      // are looked up, and the thrown message carries icon's resource name.
      return new LearnExitSheetBinding((FrameLayout) rootView, desc, exit, icon, stay, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
