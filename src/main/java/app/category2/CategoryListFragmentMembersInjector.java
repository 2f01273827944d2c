package app.category2;

import app.category.AppSettings;
import app.lang.LanguagePreferences;
import com.caldario.learnanewlanguage.ui.category.CategoryListFragment;

public final class CategoryListFragmentMembersInjector {
    public static void injectSettings(CategoryListFragment instance, AppSettings settings) {
        instance.categoryHelper = settings;
    }

    public static void injectPreferences(CategoryListFragment instance, LanguagePreferences preferences) {
        instance.pref = preferences;
    }
}
