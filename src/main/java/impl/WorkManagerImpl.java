/*
 * Adapts androidx WorkManager to the app's WorkManager type. A lazily created singleton forwards
 * enqueue and cancelUniqueWork and wraps each returned androidx operation. initialize configures
 * androidx and drops the cached wrapper, so the next getInstance wraps androidx's instance afresh.
 */
package impl;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkRequest;

import java.util.List;

import work.core.Operation;
import work.core.WorkManager;

/** The app's WorkManager: hands the work on to androidx.work's. */
public final class WorkManagerImpl extends WorkManager {
    private static WorkManagerImpl instance;
    private final androidx.work.WorkManager work;

    private WorkManagerImpl(androidx.work.WorkManager work) {
        this.work = work;
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        if (instance == null) {
            // Using the application context means the singleton never holds a short-lived context.
            instance = new WorkManagerImpl(androidx.work.WorkManager.getInstance(context.getApplicationContext()));
        }
        return instance;
    }

    public static synchronized void initialize(Context context, Configuration configuration) {
        androidx.work.WorkManager.initialize(context.getApplicationContext(), configuration);
        instance = null;
    }

    @Override
    public Operation enqueue(List<? extends WorkRequest> workRequests) {
        return state(work.enqueue(workRequests));
    }

    @Override
    public Operation cancelUniqueWork(String name) {
        return state(work.cancelUniqueWork(name));
    }

    /** The enqueued androidx operation, as the app's Operation; it prints androidx's state. */
    private static Operation state(androidx.work.Operation operation) {
        return new Operation() {
            @Override
            public String toString() {
                // The state is read each time the operation is printed, so the text follows the
                // work's progress. Before any state is set, it prints "null".
                return String.valueOf(operation.getState().getValue());
            }
        };
    }
}
