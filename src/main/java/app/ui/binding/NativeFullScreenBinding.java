/*
 * Gives typed access to activity_native_full_screen: a LinearLayout root, an image view close and
 * a LinearLayout native_ad_full. Both inflate overloads end in bind; the one-argument form uses no
 * parent and never attaches. bind returns only when both children are found. Otherwise it throws
 * NullPointerException with the resource name of the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutResources;

public final class NativeFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout nativeAdFull;

  private NativeFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull LinearLayout nativeAdFull) {
    this.rootView = rootView;
    this.close = close;
    this.nativeAdFull = nativeAdFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent can be null only when attachToParent is false; a true flag makes this method call
   * parent.addView itself after inflating.
   */
  @NonNull
  public static NativeFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.activity_native_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeFullScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = IdResources.native_ad_full;
      LinearLayout nativeAdFull = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFull == null) {
        break missingId;
      }

      // Both lookups have succeeded here; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new NativeFullScreenBinding((LinearLayout) rootView, close, nativeAdFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
