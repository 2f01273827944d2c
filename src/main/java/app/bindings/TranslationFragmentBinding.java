/*
 * Binds the translation screen layout: a FrameLayout root with a back image, a toolbar, an
 * included language list, a loading container and a search EditText. inflate, or its one-argument
 * form with no parent, builds the layout and calls bind. bind looks the five views up by id in
 * order and binds the included list through LanguageListBinding.bind as soon as it is found. That
 * list's own children are therefore checked before the remaining two views here. The first view
 * found missing, at either level, stops binding with a NullPointerException naming its id.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LanguageReadingModuleIds;
import app.resources.LanguageReadingModuleLayouts;

public final class TranslationFragmentBinding implements ViewBinding {
  private final FrameLayout root;

  public final ImageView imgBack;

  public final ConstraintLayout layoutToolbar;

  public final LanguageListBinding layoutTranslation;

  public final FrameLayout loadingContainer;

  public final EditText searchInput;

  private TranslationFragmentBinding(FrameLayout root, ImageView imgBack,
      ConstraintLayout layoutToolbar, LanguageListBinding layoutTranslation,
      FrameLayout loadingContainer, EditText searchInput) {
    this.root = root;
    this.imgBack = imgBack;
    this.layoutToolbar = layoutToolbar;
    this.layoutTranslation = layoutTranslation;
    this.loadingContainer = loadingContainer;
    this.searchInput = searchInput;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static TranslationFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TranslationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LanguageReadingModuleLayouts.language_reading_module_fragment_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TranslationFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = LanguageReadingModuleIds.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = LanguageReadingModuleIds.layout_toolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = LanguageReadingModuleIds.layout_translation;
      // Fetched as a plain View and handed to LanguageListBinding.bind, which requires a
      // LinearLayout holding recycler_language and txt_select_your_language. For example, if
      // txt_select_your_language is absent, the exception names that id even when
      // loading_container is also missing.
      View layoutTranslation = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslation == null) {
        break missingId;
      }
      LanguageListBinding binding_layoutTranslation = LanguageListBinding.bind(layoutTranslation);

      id = LanguageReadingModuleIds.loading_container;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = LanguageReadingModuleIds.search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root. The stored LanguageListBinding gives access to
      // the nested list's views through layoutTranslation.
      return new TranslationFragmentBinding((FrameLayout) rootView, imgBack, layoutToolbar,
          binding_layoutTranslation, loadingContainer, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
