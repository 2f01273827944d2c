/*
 * Inflates the tooltip_language_manager layout or binds an existing root, exposing its
 * LinearLayout root and the single required child tooltip_close. inflate creates the tree without
 * attaching, adds it to parent only when asked, then calls bind. bind throws NullPointerException
 * naming tooltip_close if that view is not found under the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutResources;

public final class LanguageTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView tooltipClose;

  private LanguageTooltipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView tooltipClose) {
    this.rootView = rootView;
    this.tooltipClose = tooltipClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is then called directly.
   */
  @NonNull
  public static LanguageTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout root itself, which is what bind needs; attaching
    // is done separately on the next lines.
    View root = inflater.inflate(LayoutResources.tooltip_language_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.tooltip_close;
      AppCompatImageView tooltipClose = ViewBindings.findChildViewById(rootView, id);
      if (tooltipClose == null) {
        break missingId;
      }

      return new LanguageTooltipBinding((LinearLayout) rootView, tooltipClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
