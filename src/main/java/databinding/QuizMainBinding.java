/*
 * Holds the DrawerLayout root of activity_quiz_main, its toolbar and a nested binding of the
 * included app bar. bind finds the toolbar and the app bar view by id, then binds the app bar with
 * ActivityQuizAppMainBinding.bind. A failure inside the include therefore surfaces from that call,
 * not from the message here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import quiz.resources.Ids;
import quiz.resources.Layouts;

/**
 * Hand-kept view binding of activity_quiz_main: the drawer, the toolbar and the included app bar.
 */
public final class QuizMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as rootView, exposed again under this name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ActivityQuizAppMainBinding appBarMain;

  private QuizMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull Toolbar toolbar, @NonNull ActivityQuizAppMainBinding appBarMain) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.toolbar = toolbar;
    this.appBarMain = appBarMain;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(Layouts.activity_quiz_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Ids.quiz_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is found through its id on the included root; the nested bind then works on
      // that view as its layout's root.
      id = Ids.quiz_app_bar;
      View appBarMainView = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainView == null) {
        break missingId;
      }
      ActivityQuizAppMainBinding appBarMain = ActivityQuizAppMainBinding.bind(appBarMainView);

      // rootView is passed twice, as the private root and as drawerLayout, and both casts require
      // the root to be a DrawerLayout.
      return new QuizMainBinding((DrawerLayout) rootView, (DrawerLayout) rootView, toolbar, appBarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
