/*
 * Applies to work whose required network type is CONNECTED, using the network state tracker from
 * its own Trackers instance. matchesWorkSpec selects that work, and matchesState casts each
 * tracker value to NetworkState and evaluates it through isNetworkAcceptable.
 */
package app.work.constraints;

import androidx.work.impl.model.WorkSpec;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * A simple {@link ConstraintController} that tracks network connectivity.
 */

public class NetworkConnectedController extends ConstraintController {
    public NetworkConnectedController(Context context,
            TaskExecutor taskExecutor) {
        super(new Trackers(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    boolean matchesState(Object o) {
        NetworkState capabilities = (NetworkState) o;
        return isNetworkAcceptable(capabilities);
    }

    boolean isNetworkAcceptable(NetworkState state) {
        // On API 26 and above, the result is true when the network is disconnected or not
        // validated, so a connected but unvalidated network yields true. On earlier levels only
        // the connected flag counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return !state.isConnected() || !state.isValidated();
        } else {
            return !state.isConnected();
        }
    }
}
