package app.focus;

import app.ui.node.DelegatableNode;

/** Marker interface for nodes that take part in focus. */
public interface FocusNodeMarker extends DelegatableNode {}
