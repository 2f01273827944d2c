package app.timing;

/** The timing state that a FlagProvider reports; nothing in the code reads a member of it. */
public interface TimingState {
}
