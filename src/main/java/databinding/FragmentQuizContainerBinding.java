/*
 * Holds the root of fragment_quiz_container with the question counter text, two joker layouts and
 * the ViewPager2 under quiz_pager. inflate produces the root, and bind finds the four views by id
 * in order, throwing at the first one missing with its resource name. Fields are public final, so
 * callers read them directly and the set of views cannot change after bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import quiz.resources.Ids;
import quiz.resources.Layouts;

/**
 * Hand-kept view binding of fragment_quiz_container: counter, jokers and the question pager.
 */
public final class FragmentQuizContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionCounter;

  @NonNull
  public final LinearLayout fiftyJokerButton;

  @NonNull
  public final LinearLayout passJokerButton;

  @NonNull
  public final ViewPager2 quizPager;

  private FragmentQuizContainerBinding(@NonNull LinearLayout rootView, @NonNull TextView questionCounter, @NonNull LinearLayout fiftyJokerButton, @NonNull LinearLayout passJokerButton, @NonNull ViewPager2 quizPager) {
    this.rootView = rootView;
    this.questionCounter = questionCounter;
    this.fiftyJokerButton = fiftyJokerButton;
    this.passJokerButton = passJokerButton;
    this.quizPager = quizPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent serves only to build the root's layout params here; adding to parent waits for
    // attachToParent.
    View root = inflater.inflate(Layouts.fragment_quiz_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizContainerBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id takes the next resource id; leaving the block with break keeps it on
    // the one that was not found.
    missingId: {
      id = Ids.text_indicator;
      TextView questionCounter = ViewBindings.findChildViewById(rootView, id);
      if (questionCounter == null) {
        break missingId;
      }
      id = Ids.fifty_joker_layout;
      LinearLayout fiftyJokerButton = ViewBindings.findChildViewById(rootView, id);
      if (fiftyJokerButton == null) {
        break missingId;
      }
      id = Ids.skipp_joker_layout;
      LinearLayout passJokerButton = ViewBindings.findChildViewById(rootView, id);
      if (passJokerButton == null) {
        break missingId;
      }
      id = Ids.quiz_pager;
      // findChildViewById returns whatever type the caller asks for. A view of another class under
      // quiz_pager would therefore fail with ClassCastException at this assignment, not as a
      // missing view.
      ViewPager2 quizPager = ViewBindings.findChildViewById(rootView, id);
      if (quizPager == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, the root type this binding requires.
      return new FragmentQuizContainerBinding((LinearLayout) rootView, questionCounter, fiftyJokerButton, passJokerButton, quizPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
