package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import X5.PracticeConfig;

public abstract class PracticeConfigModule implements Factory {
    public static PracticeConfig providePracticeConfig(PracticeModeCatalog practiceModeCatalog) {
        // Each call yields a fresh PracticeConfig. checkNotNull rejects a null result.
        return (PracticeConfig) Preconditions.checkNotNull(practiceModeCatalog.createPracticeConfig());
    }
}
