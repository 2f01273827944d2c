/*
 * Gives typed access to a dialog layout whose root is a ConstraintLayout, with fourteen required
 * child views held in final fields. inflate builds the view tree from the layout with the given
 * inflater, adds it to parent only when asked, and hands the root to bind. bind looks up every
 * child by ID in a fixed order. It either returns a binding holding all of them plus the root, or
 * throws naming the first ID it could not find. Once built, each field keeps pointing at the same
 * view for the life of the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.IdResources;
import app.res.LayoutResources;

public final class AppLovinMonetDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; it is a ConstraintLayout because bind
   * casts the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionContainer;

  /**
   * A Barrier is a non-drawing ConstraintLayout helper; it is looked up and held like the other
   * children so code can reach it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView desc2;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final AppCompatTextView next;

  @NonNull
  public final AppCompatTextView skip;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tryNow;

  /**
   * Private, so the only way to get an instance is bind (directly or through inflate), and bind
   * has already checked every argument for null before this runs.
   */
  private AppLovinMonetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionContainer, @NonNull Barrier barrier, @NonNull ImageView bgImage,
      @NonNull LinearLayout container, @NonNull AppCompatTextView desc,
      @NonNull AppCompatTextView desc2, @NonNull AppCompatImageView home,
      @NonNull AppCompatImageView image, @NonNull LottieAnimationView loading,
      @NonNull FrameLayout loadingContainer, @NonNull AppCompatTextView next,
      @NonNull AppCompatTextView skip, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tryNow) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.barrier = barrier;
    this.bgImage = bgImage;
    this.container = container;
    this.desc = desc;
    this.desc2 = desc2;
    this.home = home;
    this.image = image;
    this.loading = loading;
    this.loadingContainer = loadingContainer;
    this.next = next;
    this.skip = skip;
    this.title = title;
    this.tryNow = tryNow;
  }

  /**
   * Returns the same root view that bind received, so adding it to a window or container shows all
   * the bound children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true, parent.addView
   * is called, and a null parent would throw NullPointerException.
   */
  @NonNull
  public static AppLovinMonetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the call returns the layout's own root
    // rather than parent, while a non-null parent still supplies the layout parameters for that
    // root.
    View root = inflater.inflate(LayoutResources.dialog_applovin_monet, parent, false);
    // Attaching here, after inflation, lets bind below receive the layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; the lookups search beneath it, and the final cast
   * throws ClassCastException if it is not a ConstraintLayout.
   */
  @NonNull
  public static AppLovinMonetDialogBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a lookup fails and control leaves the block, it still
    // names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return inside means all fourteen views were found.
    missingId: {
      id = IdResources.action_container;
      // findChildViewById returns null when no view with this ID exists under rootView, and that
      // is the only case that takes the break.
      FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = IdResources.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = IdResources.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = IdResources.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdResources.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = IdResources.desc_2;
      AppCompatTextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = IdResources.home;
      AppCompatImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = IdResources.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdResources.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = IdResources.loading_container;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = IdResources.next;
      AppCompatTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = IdResources.skip;
      AppCompatTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = IdResources.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdResources.try_now;
      AppCompatTextView tryNow = ViewBindings.findChildViewById(rootView, id);
      if (tryNow == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a missing child is
      // reported before a wrong root type would be.
      return new AppLovinMonetDialogBinding((ConstraintLayout) rootView, actionContainer, barrier,
          bgImage, container, desc, desc2, home, image, loading, loadingContainer, next, skip,
          title, tryNow);
    }
    // Example: if action_container and barrier are found but bg_image is not, id still equals
    // IdResources.bg_image here, so bg_image's resource name is reported and none of the later IDs
    // are checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups run in a fixed order, so when several views are absent, only the first one in
    // that order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
