/*
 * Holds typed references to the views of the home screen layout, looked up once so callers avoid
 * repeated id searches and casts. inflate builds the view tree from LayoutResources.fragment_home
 * and passes its root to bind. bind looks up each required child by id in a fixed order, then
 * either builds the binding or throws, naming the first id it could not find. The root must be a
 * DrawerLayout; getRoot returns it, and the drawerLayout field points to the same object. Every
 * field is final, so a binding never changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;

import app.res.IdResources;
import app.res.LayoutResources;

public final class HomeBinding implements ViewBinding {
  /**
   * Same instance as drawerLayout, because bind passes the root, cast to DrawerLayout, for both
   * arguments; it is private and reached only through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout commonWords;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView drawerToggle;

  @NonNull
  public final AppCompatImageView flagMid;

  /**
   * Filled from the view with id IdResources.flagNative, so the field name and the layout id
   * differ.
   */
  @NonNull
  public final AppCompatImageView flagSource;

  @NonNull
  public final AppCompatImageView flagTarget;

  @NonNull
  public final LinearLayout flashCards;

  @NonNull
  public final LinearLayout languageManager;

  /**
   * Filled from the view with id IdResources.listening_practice, not from an id that matches the
   * field name.
   */
  @NonNull
  public final LinearLayout pelveTec;

  /**
   * The loading container and lottieLoading are plain references here; nothing in this class shows
   * or hides them.
   */
  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final LinearLayout phrasalWords;

  @NonNull
  public final LinearLayout quiz;

  @NonNull
  public final LinearLayout reading;

  @NonNull
  public final ImageView settings;

  private HomeBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout commonWords,
      @NonNull DrawerLayout drawer, @NonNull ImageView drawerIcon,
      @NonNull AppCompatImageView flagMid, @NonNull AppCompatImageView flagNative,
      @NonNull AppCompatImageView flagTarget, @NonNull LinearLayout flashCard,
      @NonNull LinearLayout languageManager, @NonNull LinearLayout pelveTec,
      @NonNull ConstraintLayout loadingContainer, @NonNull LottieAnimationView lottie,
      @NonNull NavigationView navView, @NonNull LinearLayout phrasalWords,
      @NonNull LinearLayout quiz, @NonNull LinearLayout reading, @NonNull ImageView settings) {
    this.rootView = rootView;
    this.commonWords = commonWords;
    this.drawerLayout = drawer;
    this.drawerToggle = drawerIcon;
    this.flagMid = flagMid;
    this.flagSource = flagNative;
    this.flagTarget = flagTarget;
    this.flashCards = flashCard;
    this.languageManager = languageManager;
    this.pelveTec = pelveTec;
    this.loadingContainer = loadingContainer;
    this.lottieLoading = lottie;
    this.navigationView = navView;
    this.phrasalWords = phrasalWords;
    this.quiz = quiz;
    this.reading = reading;
    this.settings = settings;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with attachToRoot false, so a non-null parent only supplies layout
   * parameters. Attachment happens separately through addView when attachToParent is true, which
   * therefore needs a non-null parent.
   */
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup that returns null breaks out of the labelled block to the throw and skips the
   * constructor. id is reassigned before every lookup, so at the throw it still holds the id that
   * failed. For example, if common_words is found but drawerIcon is not, the message names
   * drawerIcon and no later id is tried.
   */
  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.common_words;
      LinearLayout commonWords = ViewBindings.findChildViewById(rootView, id);
      if (commonWords == null) {
        break missingId;
      }

      // The cast needs the root to be a DrawerLayout and throws ClassCastException otherwise. It
      // runs only after common_words has been found, so a root without that child fails with the
      // missing-view message instead.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = IdResources.drawerIcon;
      ImageView drawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerIcon == null) {
        break missingId;
      }

      id = IdResources.flagMid;
      AppCompatImageView flagMid = ViewBindings.findChildViewById(rootView, id);
      if (flagMid == null) {
        break missingId;
      }

      id = IdResources.flagNative;
      AppCompatImageView flagNative = ViewBindings.findChildViewById(rootView, id);
      if (flagNative == null) {
        break missingId;
      }

      id = IdResources.flagTarget;
      AppCompatImageView flagTarget = ViewBindings.findChildViewById(rootView, id);
      if (flagTarget == null) {
        break missingId;
      }

      id = IdResources.flash_card;
      LinearLayout flashCard = ViewBindings.findChildViewById(rootView, id);
      if (flashCard == null) {
        break missingId;
      }

      id = IdResources.language_manager;
      LinearLayout languageManager = ViewBindings.findChildViewById(rootView, id);
      if (languageManager == null) {
        break missingId;
      }

      id = IdResources.listening_practice;
      LinearLayout pelveTec = ViewBindings.findChildViewById(rootView, id);
      if (pelveTec == null) {
        break missingId;
      }

      id = IdResources.loading_container;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = IdResources.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = IdResources.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = IdResources.phrasal_words;
      LinearLayout phrasalWords = ViewBindings.findChildViewById(rootView, id);
      if (phrasalWords == null) {
        break missingId;
      }

      id = IdResources.quiz;
      LinearLayout quiz = ViewBindings.findChildViewById(rootView, id);
      if (quiz == null) {
        break missingId;
      }

      id = IdResources.reading;
      LinearLayout reading = ViewBindings.findChildViewById(rootView, id);
      if (reading == null) {
        break missingId;
      }

      id = IdResources.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      return new HomeBinding((DrawerLayout) rootView, commonWords, drawer, drawerIcon, flagMid,
          flagNative, flagTarget, flashCard, languageManager, pelveTec, loadingContainer,
          lottie, navView, phrasalWords, quiz, reading, settings);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
