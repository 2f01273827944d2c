/*
 * Binds the learning screen layout to typed fields: a toolbar with back and progress views, text
 * views labelled top, body, bottom and know, a stage image, a plain block view and a ViewPager2.
 * inflate inflates LayoutResources.fragment_learning and passes the root to bind. bind resolves
 * eleven ids in a fixed order, throws naming the first id it cannot find, and otherwise builds the
 * binding around the root cast to LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.res.IdResources;
import app.res.LayoutResources;

public final class LearningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Typed as a plain View, so the lookup accepts any view class under IdResources.block.
   */
  @NonNull
  public final View block;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView bottom;

  @NonNull
  public final TextView know;

  /**
   * A Material LinearProgressIndicator; this class only holds the reference and sets no progress
   * value.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final ImageView stage;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView top;

  /**
   * Separate from the top TextView: top_container resolves to a LinearLayout and top to a
   * TextView.
   */
  @NonNull
  public final LinearLayout topContainer;

  /**
   * Filled from IdResources.vp; no adapter is attached here.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only by bind, after every argument has passed its null check.
   */
  private LearningBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back,
      @NonNull View block, @NonNull TextView body, @NonNull TextView bottom, @NonNull TextView know,
      @NonNull LinearProgressIndicator progress, @NonNull ImageView stage,
      @NonNull LinearLayout toolbar, @NonNull TextView top, @NonNull LinearLayout topContainer,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.block = block;
    this.body = body;
    this.bottom = bottom;
    this.know = know;
    this.progress = progress;
    this.stage = stage;
    this.toolbar = toolbar;
    this.top = top;
    this.topContainer = topContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A non-null parent only supplies layout parameters, because inflation passes attachToRoot
   * false. When attachToParent is true the root is added with addView, so parent must not be null
   * then.
   */
  @NonNull
  public static LearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.fragment_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup breaks out of the labelled block, with id still holding that lookup's id. For
   * example, if back, block and body are found but bottom is missing, the exception names the
   * bottom id and no later lookup runs.
   */
  @NonNull
  public static LearningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = IdResources.block;
      View block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = IdResources.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = IdResources.bottom;
      TextView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = IdResources.know;
      TextView know = ViewBindings.findChildViewById(rootView, id);
      if (know == null) {
        break missingId;
      }

      id = IdResources.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = IdResources.stage;
      ImageView stage = ViewBindings.findChildViewById(rootView, id);
      if (stage == null) {
        break missingId;
      }

      id = IdResources.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdResources.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = IdResources.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = IdResources.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs last and throws ClassCastException if the root is not a LinearLayout.
      return new LearningBinding((LinearLayout) rootView, back, block, body, bottom, know, progress,
          stage, toolbar, top, topContainer, viewPager);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
