/*
 * Supplies the raw List of practice modes from PracticeModeCatalog, and throws if the catalog
 * returns null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public abstract class PracticeModesModule implements Factory {
    public static List providePracticeModes(PracticeModeCatalog practiceModeCatalog) {
        return (List) Preconditions.checkNotNull(practiceModeCatalog.getPracticeModes());
    }
}
