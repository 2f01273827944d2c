/*
 * Entry point that HiltLearnExitDialog casts its generated component to, to inject a
 * LearnExitDialog.
 */
package com.caldario.learnanewlanguage.ui.sheet;

public interface LearnExitDialogInjector {
    void inject(LearnExitDialog learnExitDialog);
}
