/*
 * Binds the fragment_fast_repeating layout: a LinearLayout root with eleven required children,
 * including a RecyclerView, image views, text views, LinearLayouts and one plain View. inflate
 * builds the tree and hands its root to bind. bind looks each child up by id in a fixed order and
 * calls the private constructor only when all eleven are found; otherwise it throws naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdResources;
import app.res.LayoutResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FastRepeatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RecyclerView choices;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView keyword;

  @NonNull
  public final ImageView level1Image;

  @NonNull
  public final ImageView level2Image;

  @NonNull
  public final ImageView level3Image;

  /**
   * Typed as a plain View, so bind accepts a view of any class under the progress id, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Stores the already checked children; private so that bind is the only route to an instance.
   */
  private FastRepeatingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull AppCompatImageView back, @NonNull RecyclerView choices, @NonNull ImageView image,
      @NonNull TextView keyword, @NonNull ImageView level1Image, @NonNull ImageView level2Image,
      @NonNull ImageView level3Image, @NonNull View progress, @NonNull TextView title,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.back = back;
    this.choices = choices;
    this.image = image;
    this.keyword = keyword;
    this.level1Image = level1Image;
    this.level2Image = level2Image;
    this.level3Image = level3Image;
    this.progress = progress;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastRepeatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.fragment_fast_repeating, parent, false);
    // Inflated detached so that root is the layout itself; when attachToParent is true the parent
    // must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastRepeatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in field order; e.g. if l2 and progress are both absent, the block exits at l2
    // and the message names that id.
    missingId: {
      id = IdResources.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = IdResources.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = IdResources.choices;
      RecyclerView choices = ViewBindings.findChildViewById(rootView, id);
      if (choices == null) {
        break missingId;
      }

      id = IdResources.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdResources.keyword;
      TextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      // The three level images are found under ids l1, l2 and l3 rather than ids matching their
      // field names, so the layout must keep those short ids.
      id = IdResources.l1;
      ImageView level1Image = ViewBindings.findChildViewById(rootView, id);
      if (level1Image == null) {
        break missingId;
      }

      id = IdResources.l2;
      ImageView level2Image = ViewBindings.findChildViewById(rootView, id);
      if (level2Image == null) {
        break missingId;
      }

      id = IdResources.l3;
      ImageView level3Image = ViewBindings.findChildViewById(rootView, id);
      if (level3Image == null) {
        break missingId;
      }

      id = IdResources.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // Reached only when all eleven lookups succeeded; the cast requires a LinearLayout root.
      return new FastRepeatingBinding((LinearLayout) rootView, adLayout, back, choices, image,
          keyword, level1Image, level2Image, level3Image, progress, title, toolbar);
    }
    // The failing id is converted to its resource name before throwing, so the message shows a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
