package app.res;

import app.components.AdapterComponent;
import app.entrypoints.AdapterEntryPoints;
import app.internal.ComponentMarker;

/**
 * Adapter-level component: aggregates the adapter injector interfaces.
 */
public abstract class BaseAdapter
        implements AdapterComponent, AdapterEntryPoints.AdapterEntryPoint, ComponentMarker {
}
