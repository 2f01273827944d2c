package com.velberel.module.libraryconversationlingo;

/**
 * Injection entry point of the conversation module's activity in the activity component.
 */
public interface LingoActivityInjector {
    void injectConversationLingo(ConversationLingo instance);
}
