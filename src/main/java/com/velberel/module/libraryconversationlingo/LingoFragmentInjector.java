package com.velberel.module.libraryconversationlingo;

/**
 * Injection entry point of the conversation list screen in the fragment component.
 */
public interface LingoFragmentInjector {
    void injectFirstFragment(FirstFragment instance);
}
