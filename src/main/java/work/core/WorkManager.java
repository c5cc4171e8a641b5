package work.core;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkRequest;

import java.util.Collections;
import java.util.List;

import impl.WorkManagerImpl;

/**
 * The entry point for scheduling and managing work.
 */
@SuppressLint("AddedAbstractMethod")
public abstract class WorkManager {

    /**
     * Protected so that only subclasses can be created; callers go through getInstance.
     */
    protected WorkManager() {
    }

    /**
     * @param context A {@link Context} object
     * @return The {@code WorkManager} instance
     */
    public static WorkManager getInstance(Context context) {
        // Both static entry points forward to WorkManagerImpl, which owns the instance and its
        // setup.
        return WorkManagerImpl.getInstance(context);
    }

    /**
     * Initializes WorkManager.
     *
     * @param context       Application context
     * @param configuration Custom configuration
     */
    public static void initialize(Context context, Configuration configuration) {
        WorkManagerImpl.initialize(context, configuration);
    }

    /**
     * Enqueue a unit of work.
     *
     * @param workRequest The {@link WorkRequest} to enqueue
     * @return An {@link Operation}
     */
    public final Operation enqueue(WorkRequest workRequest) {
        // The single request goes through the list overload, so implementations receive an
        // immutable one-element list and must not modify it.
        return enqueue(Collections.singletonList(workRequest));
    }

    /**
     * Enqueue units of work.
     *
     * @param workRequests a list of {@link WorkRequest}s
     * @return An {@link Operation}
     */
    public abstract Operation enqueue(List<? extends WorkRequest> workRequests);

    /**
     * @param name The unique name of the work to cancel
     * @return An {@link Operation}
     */
    public abstract Operation cancelUniqueWork(String name);
}
