/*
 * Gives NewDesignOnBoardingActivity its Hilt activity component and member injection. A
 * context-available listener registered in the constructor calls inject once the activity has a
 * context. The component comes from an ActivityComponentManager that is built lazily, once. After
 * onCreate, the manager's SavedStateHandleHolder receives the default ViewModel creation extras if
 * it lacks them, and onDestroy clears it.
 */
package com.caldario.learnanewlanguage.ui.onboarding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.helper.ads.library.core.onboarding.BaseOnBoardingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_NewDesignOnBoardingActivity<T> extends BaseOnBoardingActivity implements GeneratedComponentManager {
  /**
   * Assigned only when the application is a component holder; it stays null otherwise.
   */
  private SavedStateHandleHolder viewModelHolder;

  private volatile ActivityComponentManager activityComponentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  Hilt_NewDesignOnBoardingActivity() {
    super();
    registerContextListener();
  }

  /**
   * Registered in the constructor so the callback is in place before the activity receives its
   * context.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void setupViewModelLifecycle() {
    // Hands the creation extras to a holder that has not received them yet.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      viewModelHolder = getActivityComponentManager().getSavedStateHandleHolder();
      if (viewModelHolder.isInvalid()) {
        viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels are built through this activity's component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the volatile field lets readers skip the lock once the manager exists,
   * and the inner check allows only one creation.
   */
  public final ActivityComponentManager getActivityComponentManager() {
    if (activityComponentManager == null) {
      synchronized (lock) {
        if (activityComponentManager == null) {
          activityComponentManager = createActivityComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupViewModelLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Skipped when setupViewModelLifecycle never assigned a holder.
    if (viewModelHolder != null) {
      viewModelHolder.clear();
    }
  }

  protected ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Setting the flag first makes repeat calls no-ops; the cast expects the concrete subclass to
    // be NewDesignOnBoardingActivity.
    if (!injected) {
      injected = true;
      ((NewDesignOnBoardingActivityComponent) generatedComponent()).inject((NewDesignOnBoardingActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
