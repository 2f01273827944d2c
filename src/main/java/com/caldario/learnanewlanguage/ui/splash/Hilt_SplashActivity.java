/*
 * Adds Hilt injection to a splash activity built on SplashActivityTelbeLio. The constructor
 * registers a context-available listener, so members are injected through SplashActivityInjector
 * once the activity's context exists. onCreate then takes the SavedStateHandleHolder from the
 * component manager, and onDestroy clears it. generatedComponent, the holder and the ViewModel
 * factory share one lazily created ActivityComponentManager.
 */
package com.caldario.learnanewlanguage.ui.splash;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.telbelio.helper.library.splash.SplashActivityTelbeLio;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_SplashActivity extends SplashActivityTelbeLio implements GeneratedComponentManagerHolder {
    /**
     * Stays null when the application does not hold a generated component, which is why onDestroy
     * checks it.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_SplashActivity() {
        // Registering in the constructor puts the listener in place before the context becomes
        // available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder receives the activity's default ViewModel creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked creation: the lock is taken only while the manager is still null, and the
        // second check keeps creation to one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The context listener calls this method, and it injects only the first time.
            injected = true;
            ((SplashActivityInjector) generatedComponent())
                    .inject((SplashActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when initSavedStateHandleHolder never set the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
