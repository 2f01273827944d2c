package com.caldario.learnanewlanguage.ui.category;

import C7.g_2;

import E7.c_2;
import E7.d_2;
import E7.e_2;

import T7.q_2;

import base.ComponentFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import categoryinjectors.CategoryListComponent;

/**
 * Base for CategoryListFragment; the package-private constructor keeps subclasses in this package.
 */
public abstract class CategoryListFragmentBase extends ComponentFragment implements c_2 {
   
    // Context wrapper, created once and then cached.
    private ContextWrapper contextWrapper;

    // When false, getContext() returns null while the fragment has no context.
    private boolean contextFixEnabled;

    // Component manager, created lazily on first access.
    private volatile g_2 cachedComponentManager;
    
    // Lock guarding creation of the component manager.
    private final Object componentLock = new Object();
    
    // Set on the first inject() call so injection runs only once.
    private boolean injected = false;

    CategoryListFragmentBase(q_2 inflate) {
        super(inflate);
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = g_2.b(super.getContext(), this);
            contextFixEnabled = y7.a_2.a(super.getContext());
        }
    }

    public final g_2 componentManager() {
        // The volatile field lets the unlocked read skip the lock once set; the second check stops
        // a racing thread creating a second manager.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }
  
    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    // Wraps the superclass's default factory.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return B7.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // The flag stays false until initContext runs, so before the first attach this returns
        // null instead of wrapping a null context.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    protected void inject() {
        // Set before injecting, so the second onAttach overload, or a retry after a failed
        // injection, does nothing.
        if (!injected) {
            injected = true;
            ((CategoryListComponent) generatedComponent())
                    .inject((CategoryListFragment) e_2.a(this));
        }
    }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(g_2.c(result, this));
    }

    // Rejects a second attach to a different activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContext so the check sees the wrapper from an earlier attach; on the
        // first attach it is null and passes.
        ContextWrapper wrappedContext = contextWrapper;
        d_2.d(
                wrappedContext == null || g_2.d(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }
}
