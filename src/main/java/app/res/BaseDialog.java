package app.res;

import app.components.DialogComponent;
import app.holders.RetainedHolder;
import app.holders.ScopeHolder;
import app.internal.ComponentMarker;

/**
 * Dialog-level component: aggregates the dialog injector interfaces.
 */
public abstract class BaseDialog
        implements DialogComponent, RetainedHolder.DialogEntryPoint, ScopeHolder.DialogScopeEntryPoint,
        ComponentMarker {
}
