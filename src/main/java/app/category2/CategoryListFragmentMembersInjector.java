package app.category2;

import app.category.AppSettings;
import app.lang.LanguagePreferences;
import com.caldario.learnanewlanguage.ui.category.CategoryListFragment;

/**
 * Static setters for CategoryListFragment's injected fields; each stores its argument as given.
 */
public abstract class CategoryListFragmentMembersInjector {
    public static void injectSettings(CategoryListFragment instance, AppSettings value) {
        instance.categoryHelper = value;
    }

    public static void injectPreferences(CategoryListFragment instance, LanguagePreferences value) {
        instance.pref = value;
    }
}
