/*
 * Supplies an AppSettings from PracticeModeCatalog.createPracticeConfig, which builds a new
 * instance on each call, and rejects null through checkNotNull.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.category.AppSettings;

public abstract class PracticeConfigModule implements Factory {
    public static AppSettings providePracticeConfig(PracticeModeCatalog practiceModeCatalog) {
        return (AppSettings) Preconditions.checkNotNull(practiceModeCatalog.createPracticeConfig());
    }
}
