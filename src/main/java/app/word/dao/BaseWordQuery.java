/*
 * Abstract TranslatedDao base whose static getAvailableCategories always returns Java's immutable
 * empty list.
 */
package app.word.dao;

import java.util.Collections;
import java.util.List;

public abstract class BaseWordQuery implements TranslatedDao {
    public static List getAvailableCategories() {
        return Collections.emptyList();
    }
}
