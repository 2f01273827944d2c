package app.category2;

import app.category.AppSettings;
import app.lang.LanguagePreferences;
import com.caldario.learnanewlanguage.ui.category.CategoriesFragment;
import java.util.List;

public final class CategoriesFragmentMembersInjector {
    public static void injectCategories(CategoriesFragment instance, List categories) {
        instance.categories = categories;
    }

    public static void injectSettings(CategoriesFragment instance, AppSettings settings) {
        instance.categoryHelper = settings;
    }

    public static void injectPreferences(CategoriesFragment instance, LanguagePreferences preferences) {
        instance.trackerHelper = preferences;
    }
}
