package w9;

/** The state that a TaskHandler reports; nothing in the code reads a member of it. */
public interface a0_2 {
}
