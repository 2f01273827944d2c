package app.focus;

import P.DelegatableNode;

/** Marker interface for nodes that take part in focus. */
public interface FocusNodeMarker extends DelegatableNode {}
