package app.tts;

/**
 * Injection entry point that the TtsFragment base casts its component to, used once per instance.
 */
public interface TtsInjector {
    void inject(TtsFragment instance);
}
