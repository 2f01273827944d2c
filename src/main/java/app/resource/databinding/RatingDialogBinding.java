/*
 * Connects the rate dialog's layout to typed fields. inflate builds the view tree unattached and
 * passes its root to bind. bind looks up eleven child views by id in a fixed order and wraps them
 * with the FrameLayout root. All fields are final and set only in the private constructor. If any
 * id is absent, bind throws at the first miss, so a caller gets either a complete binding or an
 * exception.
 */
package app.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ids.ViewIds;
import com.caldario.learnanewlanguage.R;

/**
 * Binds the rate dialog (layout rating_dialog): header image b, store button c, feedback submit d,
 * main button e, "not now" f, close g, feedback panel h, store panel i, feedback choices n, stars o
 * and the rating panel p.
 */
public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final Button c;

  @NonNull
  public final Button d;

  @NonNull
  public final Button e;

  @NonNull
  public final TextView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final LinearLayout h;

  @NonNull
  public final LinearLayout i;

  @NonNull
  public final RadioGroup n;

  @NonNull
  public final RatingBar o;

  @NonNull
  public final LinearLayout p;

  private RatingDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView b,
      @NonNull Button c,
      @NonNull Button d,
      @NonNull Button e,
      @NonNull TextView f,
      @NonNull ImageView g,
      @NonNull LinearLayout h,
      @NonNull LinearLayout i,
      @NonNull RadioGroup n,
      @NonNull RatingBar o,
      @NonNull LinearLayout p) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.n = n;
    this.o = o;
    this.p = p;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the dialog's own root. Passing parent still
    // lets the root's layout attributes be read against it.
    View root = inflater.inflate(R.layout.rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is b, c, d, e, f, g, h, i, n, o, p. id is reassigned before each search, so
    // after a break it names the first view missing.
    missingId: {
      id = ViewIds.imgView;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = ViewIds.btn_go;
      // The found view is assigned to a Button without a check, so a view of another class under
      // that id throws ClassCastException.
      Button c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = ViewIds.btn_submit;
      Button d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = ViewIds.button;
      Button e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = ViewIds.dont_ask;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = ViewIds.quit_btn;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = ViewIds.feedback_container;
      LinearLayout h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = ViewIds.play_store_container;
      LinearLayout i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = ViewIds.radio_group;
      RadioGroup n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = ViewIds.ratingBar;
      RatingBar o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = ViewIds.rating_container;
      LinearLayout p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      // The unchecked cast requires the dialog layout's root to be a FrameLayout.
      return new RatingDialogBinding((FrameLayout) rootView, b, c, d, e, f, g, h, i, n, o, p);
    }
    // getResourceName turns the missing numeric id back into its resource name for the message.
    // This line is reached only through a break, so id is always set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
