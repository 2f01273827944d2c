/*
 * Binds the translation dialog layout, a MaterialCardView whose included child is itself bound as
 * a LanguageListBinding. The one-argument inflate passes a null parent and no attach, giving a
 * detached view. bind finds the included view by id and leaves its children to
 * LanguageListBinding.bind.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources.LanguageReadingModuleIds;
import app.resources.LanguageReadingModuleLayouts;

public final class TranslationDialogBinding implements ViewBinding {
  private final MaterialCardView root;

  public final LanguageListBinding languageList;

  private TranslationDialogBinding(MaterialCardView root, LanguageListBinding languageList) {
    this.root = root;
    this.languageList = languageList;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static TranslationDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TranslationDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LanguageReadingModuleLayouts.language_reading_module_layout_translation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TranslationDialogBinding bind(View rootView) {
    int id;
    missingId: {
      // Only the included container is looked up here. Its RecyclerView and prompt text are
      // resolved by the nested bind, which throws its own exception naming whichever of those two
      // ids is missing, so an error may come from either level.
      id = LanguageReadingModuleIds.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      LanguageListBinding binding_layout = LanguageListBinding.bind(layout);

      return new TranslationDialogBinding((MaterialCardView) rootView, binding_layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
