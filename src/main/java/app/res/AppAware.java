package app.res;

import com.caldario.learnanewlanguage.App;

/**
 * Implemented by BaseViewModel, which receives the App through attachApp.
 */
public interface AppAware {
    /** Receives the application instance. */
    void attachApp(App app);
}
