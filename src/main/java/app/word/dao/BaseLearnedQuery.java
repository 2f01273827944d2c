/*
 * Abstract CategoryDao base whose static observeAllCategories always returns Java's immutable
 * empty list.
 */
package app.word.dao;

import java.util.Collections;
import java.util.List;

public abstract class BaseLearnedQuery implements CategoryDao {
    public static List observeAllCategories() {
        return Collections.emptyList();
    }
}
