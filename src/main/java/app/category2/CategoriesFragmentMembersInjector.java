/*
 * Sets CategoriesFragment's injected fields from outside the fragment, one static method per
 * field.
 */
package app.category2;

import app.category.AppSettings;
import app.lang.LanguagePreferences;
import com.caldario.learnanewlanguage.ui.category.CategoriesFragment;
import java.util.List;

/**
 * Static setters for CategoriesFragment's injected fields; each stores its argument as given.
 */
public abstract class CategoriesFragmentMembersInjector {
    /**
     * The list is a raw List, so its elements reach the fragment unchecked.
     */
    public static void injectCategories(CategoriesFragment instance, List value) {
        instance.categories = value;
    }

    public static void injectSettings(CategoriesFragment instance, AppSettings value) {
        instance.categoryHelper = value;
    }

    public static void injectPreferences(CategoriesFragment instance, LanguagePreferences value) {
        instance.trackerHelper = value;
    }
}
