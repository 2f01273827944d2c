package app.res;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import app.di2.DatabaseProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import app.viewmodel.ViewModelInjector;

/**
 * Application-level component: aggregates the application injector interfaces.
 */
public abstract class BaseViewModel implements AppAware,
        DatabaseProvider, ViewModelInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
}
