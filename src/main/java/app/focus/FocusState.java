package app.focus;

public interface FocusState {
	/**
	 * True only when this node holds focus itself, not a descendant.
	 */
	boolean isFocused();

	/**
	 * Returns true if this component or any of it's hierarchical children have
	 * focus.
	 */
	boolean hasFocus();
}
