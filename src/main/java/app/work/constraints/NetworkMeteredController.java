/*
 * Applies to work whose required network type is METERED, reading the network state tracker of its
 * own Trackers instance. matchesWorkSpec selects that work. matchesState casts each tracker value
 * to NetworkState and evaluates it through isNetworkAcceptable, whose test depends on the API
 * level.
 */
package app.work.constraints;

import androidx.work.impl.model.WorkSpec;

import android.content.Context;
import android.os.Build;

import androidx.work.Logger;
import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * A simple {@link ConstraintController} that gives out a result based on metered status of the
 * active network.
 */

public class NetworkMeteredController extends ConstraintController {
    /**
     * Prefixed tag used for the debug line logged on each check below API 26.
     */
    private static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context,
            TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    boolean matchesState(Object o) {
        NetworkState capabilities = (NetworkState) o;
        return isNetworkAcceptable(capabilities);
    }

    boolean isNetworkAcceptable(NetworkState state) {
        // Below API 26 only connectivity is checked, and the debug line is logged on every call.
        // From API 26 the result is true when the network is disconnected or unmetered, so a
        // connected metered network yields false and a connected unmetered one yields true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !state.isConnected();
        } else {
            return !state.isConnected() || !state.isMetered();
        }
    }
}
