/*
 * Binds the dialog_language_manager layout: a ConstraintLayout root with two buttons, an
 * AppCompatTextView and a RecyclerView, all required. inflate builds the tree and calls bind, and
 * bind resolves the four children by id in order before constructing the binding, throwing with
 * the first missing id's name otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdResources;
import app.res.LayoutResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LanguageManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addLanguage;

  @NonNull
  public final Button done;

  @NonNull
  public final AppCompatTextView languageNative;

  @NonNull
  public final RecyclerView targets;

  /**
   * Private, so instances come only from bind after its checks.
   */
  private LanguageManagerBinding(@NonNull ConstraintLayout rootView, @NonNull Button addLanguage,
      @NonNull Button done, @NonNull AppCompatTextView languageNative,
      @NonNull RecyclerView targets) {
    this.rootView = rootView;
    this.addLanguage = addLanguage;
    this.done = done;
    this.languageNative = languageNative;
    this.targets = targets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent then adds the root to parent, which must
    // not be null.
    View root = inflater.inflate(LayoutResources.dialog_language_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Order is add_language, done, language_native, targets; e.g. if done and targets are both
    // absent, only done is reported.
    missingId: {
      id = IdResources.add_language;
      Button addLanguage = ViewBindings.findChildViewById(rootView, id);
      if (addLanguage == null) {
        break missingId;
      }

      id = IdResources.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = IdResources.language_native;
      AppCompatTextView languageNative = ViewBindings.findChildViewById(rootView, id);
      if (languageNative == null) {
        break missingId;
      }

      id = IdResources.targets;
      RecyclerView targets = ViewBindings.findChildViewById(rootView, id);
      if (targets == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new LanguageManagerBinding((ConstraintLayout) rootView, addLanguage, done,
          languageNative, targets);
    }
    // The message carries the resource name of the id left behind by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
