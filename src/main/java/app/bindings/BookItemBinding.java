/*
 * Holds typed references to the views of the book list item layout, so callers reach them without
 * their own lookups. Instances come only from bind, which inflate calls after inflating that
 * layout. bind looks up six child views by id in a fixed order and stops at the first one it
 * cannot find. Each lookup first stores its id in a shared local, so the failure path can name
 * exactly the view that was missing.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LanguageReadingModuleIds;
import app.resources.LanguageReadingModuleLayouts;

public final class BookItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final Guideline levelGuideline;

  public final TextView levelIcon;

  public final FrameLayout backgroundImage;

  public final ImageView bookImage;

  public final ImageView downloadImage;

  public final TextView titleText;

  private BookItemBinding(ConstraintLayout root, Guideline levelGuideline, TextView levelIcon,
      FrameLayout backgroundImage, ImageView bookImage, ImageView downloadImage,
      TextView titleText) {
    this.root = root;
    this.levelGuideline = levelGuideline;
    this.levelIcon = levelIcon;
    this.backgroundImage = backgroundImage;
    this.bookImage = bookImage;
    this.downloadImage = downloadImage;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static BookItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attach set to false, and the view is added to parent
    // afterwards only when asked. So when attachToParent is true, parent must not be null, or
    // addView throws NullPointerException. With a null parent and false, this simply gives a
    // detached view.
    View root = inflater.inflate(LanguageReadingModuleLayouts.language_reading_module_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookItemBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, skipping the
    // constructor. Reaching the return means all six views were found.
    missingId: {
      id = LanguageReadingModuleIds.guideline;
      Guideline levelGuideline = ViewBindings.findChildViewById(rootView, id);
      if (levelGuideline == null) {
        break missingId;
      }

      id = LanguageReadingModuleIds.ic_level;
      TextView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = LanguageReadingModuleIds.img_bg;
      FrameLayout backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = LanguageReadingModuleIds.img_book;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = LanguageReadingModuleIds.img_download;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = LanguageReadingModuleIds.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BookItemBinding((ConstraintLayout) rootView, levelGuideline, levelIcon,
          backgroundImage, bookImage, downloadImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
