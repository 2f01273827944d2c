/*
 * Holds typed references to the views of the fragment_categories layout: a LinearLayout root and
 * fourteen required children, among them image views, a seek bar, text views and several
 * LinearLayouts. Callers either call inflate, which builds the view tree and passes its root to
 * bind, or call bind directly on a tree already inflated from this layout. bind resolves every
 * child by id before the private constructor runs, so an instance exists only when all fourteen
 * were found; otherwise it throws naming the first missing id. All fields are final and set once,
 * so a binding always refers to the one tree it was built from.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.IdResources;
import app.res.LayoutResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoriesBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and exposed only through getRoot; bind casts the root to
   * LinearLayout, so a root of another type fails there with a ClassCastException before any
   * binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the child bind found under the matching snake-case id, e.g.
   * categoryLearned from category_learned; all are non-null once the constructor has run.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView categoryImage;

  @NonNull
  public final AppCompatSeekBar categoryLearned;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout classicRepeat;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView counter;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final LinearLayout difficult;

  @NonNull
  public final LinearLayout fastRepeat;

  @NonNull
  public final LinearLayout latsPractice;

  @NonNull
  public final AppCompatImageView settings;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor just stores them without further checks.
   */
  private CategoriesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView categoryImage, @NonNull AppCompatSeekBar categoryLearned,
      @NonNull TextView categoryName, @NonNull LinearLayout classicRepeat,
      @NonNull ConstraintLayout container, @NonNull TextView counter,
      @NonNull LinearLayout details, @NonNull LinearLayout difficult,
      @NonNull LinearLayout fastRepeat, @NonNull LinearLayout latsPractice,
      @NonNull AppCompatImageView settings, @NonNull TextView title,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.categoryImage = categoryImage;
    this.categoryLearned = categoryLearned;
    this.categoryName = categoryName;
    this.classicRepeat = classicRepeat;
    this.container = container;
    this.counter = counter;
    this.details = details;
    this.difficult = difficult;
    this.fastRepeat = fastRepeat;
    this.latsPractice = latsPractice;
    this.settings = settings;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, with a narrower type than the View the
   * ViewBinding interface promises.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the parent, if given, only supplies layout parameters,
   * then adds the root by hand when attachToParent is true; in that case parent must be non-null
   * or addView throws.
   */
  @NonNull
  public static CategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.fragment_categories, parent, false);
    // Attaching after inflation, rather than letting the inflater attach, keeps root pointing at
    // the inflated layout instead of the parent the inflater would return, which is what bind
    // needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in field order and stops at the first null. Example: if both counter and
   * title are absent, the lookups never reach title and the exception names counter's resource.
   */
  @NonNull
  public static CategoriesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block gives every failed check one shared exit: break skips the return and
    // leaves id holding the id that failed.
    missingId: {
      id = IdResources.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = IdResources.category_image;
      AppCompatImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = IdResources.category_learned;
      AppCompatSeekBar categoryLearned = ViewBindings.findChildViewById(rootView, id);
      if (categoryLearned == null) {
        break missingId;
      }

      id = IdResources.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = IdResources.classic_repeat;
      LinearLayout classicRepeat = ViewBindings.findChildViewById(rootView, id);
      if (classicRepeat == null) {
        break missingId;
      }

      id = IdResources.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdResources.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = IdResources.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = IdResources.difficult;
      LinearLayout difficult = ViewBindings.findChildViewById(rootView, id);
      if (difficult == null) {
        break missingId;
      }

      id = IdResources.fast_repeat;
      LinearLayout fastRepeat = ViewBindings.findChildViewById(rootView, id);
      if (fastRepeat == null) {
        break missingId;
      }

      id = IdResources.lats_practice;
      LinearLayout latsPractice = ViewBindings.findChildViewById(rootView, id);
      if (latsPractice == null) {
        break missingId;
      }

      id = IdResources.settings;
      AppCompatImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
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

      // Reached only after all fourteen lookups succeed; the cast requires the root view itself to
      // be a LinearLayout.
      return new CategoriesBinding((LinearLayout) rootView, back, categoryImage, categoryLearned,
          categoryName, classicRepeat, container, counter, details, difficult, fastRepeat,
          latsPractice, settings, title, toolbar);
    }
    // Turns the numeric id into its resource name for the message; throwing here instead of
    // returning null means callers never receive a partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
