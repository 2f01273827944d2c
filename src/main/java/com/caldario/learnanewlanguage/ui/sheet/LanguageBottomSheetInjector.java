/*
 * Entry point that HiltLanguageBottomSheet casts its generated component to, to inject a
 * LanguageBottomSheet.
 */
package com.caldario.learnanewlanguage.ui.sheet;

public interface LanguageBottomSheetInjector {
    void inject(LanguageBottomSheet bottomSheet);
}
