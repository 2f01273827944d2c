/*
 * Binds a language selection screen with a toolbar (back, save and title) and a RecyclerView of
 * languages under a LinearLayout root. inflate inflates LayoutResources.fragment_native_language
 * and calls bind. bind checks five ids in a fixed order and throws, naming the first that is
 * missing; otherwise it builds the binding from the found views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutResources;

public final class NativeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * This class sets no adapter on the RecyclerView; it only holds the reference.
   */
  @NonNull
  public final RecyclerView languages;

  @NonNull
  public final AppCompatImageView save;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

  private NativeLanguageBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back,
      @NonNull RecyclerView languages, @NonNull AppCompatImageView save, @NonNull TextView title,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.languages = languages;
    this.save = save;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation passes attachToRoot false, so parent only shapes layout parameters. attachToParent
   * true adds the root through addView, which needs a non-null parent.
   */
  @NonNull
  public static NativeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.fragment_native_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each null lookup breaks to the throw while id still holds that lookup's id; for example, a
   * missing save view leaves id equal to IdResources.save.
   */
  @NonNull
  public static NativeLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = IdResources.languages;
      RecyclerView languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = IdResources.save;
      AppCompatImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = IdResources.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdResources.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NativeLanguageBinding((LinearLayout) rootView, back, languages, save, title,
          toolbar);
    }
    // Converts the failing id to its "package:type/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
