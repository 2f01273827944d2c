/*
 * Connects a fragment with any ViewBinding type to Hilt and injects it as a
 * NewDesignLearnedFragment. It wraps the host context, builds the fragment's component lazily
 * through a FragmentComponentManager, and runs injection once when the fragment attaches. Both
 * onAttach overloads prepare the wrapper before calling inject. getContext, the inflater and the
 * default ViewModel factory all use that wrapper and component. Because that state is kept,
 * attaching to a second, different activity fails the state check.
 */
package com.caldario.learnanewlanguage.ui.learned;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

import base.ComponentFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import learned.NewDesignLearnedFragmentComponent;

public abstract class HiltNewDesignLearnedFragment<B extends androidx.viewbinding.ViewBinding> extends ComponentFragment<B> implements GeneratedComponentManager {
  /**
   * Built once from the host context on the first attach and reused afterwards; onAttach(Activity)
   * checks new hosts against it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Stored with the wrapper; when true, getContext still returns the wrapper while the fragment
   * has no host context.
   */
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager generatedComponentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  HiltNewDesignLearnedFragment(Function3 initialContent) {
    super(initialContent);
  }

  /**
   * Only the first call builds anything, so the wrapper and flag stay tied to the first host.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking: the volatile field publishes the finished manager to unlocked readers,
   * and the inner null check lets only one thread create it.
   */
  public final FragmentComponentManager componentManager() {
    if (generatedComponentManager == null) {
      synchronized (lock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  /**
   * Overridable factory; componentManager invokes it at most once, inside the lock.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, no context is reported unless the get-context fix is disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels come from this fragment's component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Setting the flag first keeps repeated attaches from injecting twice; the cast expects the
    // concrete subclass to be NewDesignLearnedFragment.
    if (!injected) {
      injected = true;
      ((NewDesignLearnedFragmentComponent) generatedComponent()).inject((NewDesignLearnedFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a fragment-bound wrapper, so inflated views can resolve this
    // fragment's component.
    return baseInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // The first attach passes with a null wrapper; a later attach from a different activity throws
    // rather than keeping the old wrapper.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
