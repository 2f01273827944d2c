/*
 * Binds the settings screen layout: a toolbar with back and title, four text views used as
 * buttons, and a SwitchCompat. inflate inflates LayoutResources.fragment_settings and passes the
 * root to bind. bind looks up eight ids in a fixed order and throws, naming the first that is
 * absent. Otherwise it wraps the root, cast to LinearLayout, with final fields that callers read
 * directly.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutResources;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * consentButton, licencesButton, rateButton and shareButton are TextViews filled from
   * consent_btn, licences_btn, rate_btn and share_btn.
   */
  @NonNull
  public final TextView consentButton;

  @NonNull
  public final TextView licencesButton;

  /**
   * Filled from IdResources.notification_btn. The lookup is generic, so a view with this id that
   * is not a SwitchCompat fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final TextView rateButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Stores the references that bind has already checked against null.
   */
  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back,
      @NonNull TextView consentButton, @NonNull TextView licencesButton,
      @NonNull SwitchCompat notificationSwitch, @NonNull TextView rateButton,
      @NonNull TextView shareButton, @NonNull TextView title, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.consentButton = consentButton;
    this.licencesButton = licencesButton;
    this.notificationSwitch = notificationSwitch;
    this.rateButton = rateButton;
    this.shareButton = shareButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout parameters during inflation. If attachToParent is true, addView is
   * called on parent, so it must not be null.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup breaks out of the labelled block with id set to that lookup's id. For example,
   * if back, consent_btn and licences_btn are found but notification_btn is not, the message names
   * notification_btn.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = IdResources.consent_btn;
      TextView consentButton = ViewBindings.findChildViewById(rootView, id);
      if (consentButton == null) {
        break missingId;
      }

      id = IdResources.licences_btn;
      TextView licencesButton = ViewBindings.findChildViewById(rootView, id);
      if (licencesButton == null) {
        break missingId;
      }

      id = IdResources.notification_btn;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = IdResources.rate_btn;
      TextView rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = IdResources.share_btn;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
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

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, only after
      // every lookup has passed.
      return new SettingsBinding((LinearLayout) rootView, back, consentButton, licencesButton,
          notificationSwitch, rateButton, shareButton, title, toolbar);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
