/*
 * Assigns the given database to the app's db field, replacing any earlier value.
 */
package app.res;

import com.caldario.learnanewlanguage.App;
import com.caldario.learnanewlanguage.db.AllLangDatabase;

public abstract class DatabaseBinder {
    public static void attachDatabase(App app, AllLangDatabase db) {
        app.db = db;
    }
}
