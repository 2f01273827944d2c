/*
 * Reads navigation arguments for the quiz container screen. fromBundle is the only way to build an
 * instance: it copies the required int index into a private map, and the accessors read it back
 * from there.
 */
package app.quiz.args;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class QuizContainerFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private QuizContainerFragmentArgs() {
    }

    @NonNull
    public static QuizContainerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        QuizContainerFragmentArgs quizContainerFragmentArgs = new QuizContainerFragmentArgs();
        bundle.setClassLoader(QuizContainerFragmentArgs.class.getClassLoader());
        // A missing index fails here, so later getIndex calls never unbox a null.
        if (!bundle.containsKey("index")) {
            throw new IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue");
        }
        quizContainerFragmentArgs.arguments.put("index", Integer.valueOf(bundle.getInt("index")));
        return quizContainerFragmentArgs;
    }

    public int getIndex() {
        return ((Integer) this.arguments.get("index")).intValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QuizContainerFragmentArgs quizContainerFragmentArgs = (QuizContainerFragmentArgs) obj;
        // Both sides always hold index after fromBundle, so equality comes down to comparing the
        // two index values.
        return this.arguments.containsKey("index") == quizContainerFragmentArgs.arguments.containsKey("index") && getIndex() == quizContainerFragmentArgs.getIndex();
    }

    public int hashCode() {
        // Example: an index of 4 hashes to 35. Equal objects share an index, so their hashes
        // agree.
        return 31 + getIndex();
    }

    public String toString() {
        return "QuizContainerFragmentArgs{index=" + getIndex() + "}";
    }
}
