/*
 * Binds the dialog_language_choose layout, whose root is a ConstraintLayout with six required
 * children: a close image, two text views, a RecyclerView, a button and an edit text. inflate
 * inflates the layout and passes the root to bind, which resolves each child by id and returns a
 * binding only when all are present. getRoot returns the ConstraintLayout type, so callers can use
 * it without casting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdResources;
import app.res.LayoutResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LanguageChooseBinding implements ViewBinding {
  /**
   * Private root; bind's cast means a root other than a ConstraintLayout fails before this is ever
   * set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView languages;

  @NonNull
  public final Button next;

  /**
   * Assigned from a generic lookup, so if the view under the search id is not an
   * AppCompatEditText, bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final TextView title;

  private LanguageChooseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView header, @NonNull RecyclerView languages, @NonNull Button next,
      @NonNull AppCompatEditText search, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.header = header;
    this.languages = languages;
    this.next = next;
    this.search = search;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when asked, happens after inflation so root stays the layout root; parent must
    // then be non-null.
    View root = inflater.inflate(LayoutResources.dialog_language_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageChooseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups stop at the first absent child; e.g. with both next and title missing, the message
    // names next.
    missingId: {
      id = IdResources.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = IdResources.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = IdResources.languages;
      RecyclerView languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = IdResources.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = IdResources.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = IdResources.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every argument here has passed its null check, matching the NonNull fields it fills.
      return new LanguageChooseBinding((ConstraintLayout) rootView, close, header, languages, next,
          search, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
