/*
 * Injects HomeFragment through HomeComponent, which comes from a lazily built, lock-guarded
 * FragmentComponentManager. On attach, initContext wraps the host context once, and then inject
 * runs once per instance. getContext, the layout inflater and the default ViewModel factory hand
 * out Hilt wrappers rather than the plain ones.
 */
package com.caldario.learnanewlanguage.ui.home;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

import base.ComponentFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import homeinjectors.HomeComponent;

public abstract class HomeFragmentBase<B extends androidx.viewbinding.ViewBinding> extends ComponentFragment<B> implements GeneratedComponentManagerHolder {
   
    // Context wrapper, created once and then cached.
    private ContextWrapper contextWrapper;

    // When false, getContext() returns null while the fragment has no context.
    private boolean contextFixEnabled;

    // Component manager, created lazily on first access.
    private volatile FragmentComponentManager cachedComponentManager;
    
    // Lock guarding creation of the component manager.
    private final Object componentLock = new Object();
    
    // Set on the first inject() call so injection runs only once.
    private boolean injected = false;

    /**
     * Package-private, so only this package can extend it; the inflate function passes straight to
     * ComponentFragment.
     */
    HomeFragmentBase(Function3 inflate) {
        super(inflate);
    }

    /**
     * Only the first call builds the wrapper and reads the flag, so both keep the values of the
     * first attach.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile read avoids the lock once a manager exists, and the
     * inner check keeps racing threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }
  
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Wraps the superclass's default factory.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before any attach the flag is still false, so a null base context gives null; once the
        // flag is true, a null base context still returns the cached wrapper.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    /**
     * The flag is set before the component call, so a failed injection is not retried.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((HomeComponent) generatedComponent())
                    .inject((HomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

  /**
   * When both onAttach overloads run, the second finds everything already set and repeats nothing.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

    /**
     * Each call builds a new wrapper around the inflater instead of reusing contextWrapper.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    // Rejects a second attach to a different activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Passes when there is no wrapper yet or it belongs to this same activity; attaching to
        // another activity fails before initContext or inject run.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }
}
