package work.core;

import android.content.Context;

import androidx.work.Data;

import java.util.UUID;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Records the progress of a unit of work.
 */

public interface ProgressUpdater {

    /**
     * Updates the progress of a currently running work operation.
     *
     * @param context  The current {@link Context}
     * @param id       The {@link UUID} of the work.
     * @param progress The progress {@link Data}
     */
    ListenableFuture<Void> updateProgress(
            Context context,
            UUID id,
            Data progress);
}
