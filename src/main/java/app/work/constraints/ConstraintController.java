package app.work.constraints;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

/**
 * Base of the network controllers: a work spec is held back when it asks for this controller's
 * constraint and the state its tracker reads does not meet it.
 */
public abstract class ConstraintController {
    private final ConstraintTracker<?> tracker;

    ConstraintController(ConstraintTracker<?> tracker) {
        this.tracker = tracker;
    }

    abstract boolean matchesWorkSpec(WorkSpec workSpec);

    abstract boolean matchesState(Object state);

    public boolean isWorkSpecConstrained(WorkSpec workSpec) {
        return matchesWorkSpec(workSpec) && matchesState(tracker.getState());
    }
}
