package app.work.constraints;

import G1.WorkSpec;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import C1.NetworkState;
import E1.ConstraintTrackers;
import I1.TaskExecutor;

/**
 * A simple {@link ConstraintController} that tracks network connectivity.
 */

public class NetworkConnectedController extends ConstraintController {
    public NetworkConnectedController(Context context,
            TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    boolean matchesState(Object o) {
        // The tracker must deliver a NetworkState; any other type throws ClassCastException.
        NetworkState capabilities = (NetworkState) o;
        return isNetworkAcceptable(capabilities);
    }

    /**
     * Returns true when there is no connection or, from API 26, the connection is not validated.
     * Below 26 validation is never checked.
     */
    boolean isNetworkAcceptable(NetworkState state) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return !state.isConnected() || !state.isValidated();
        } else {
            return !state.isConnected();
        }
    }
}
