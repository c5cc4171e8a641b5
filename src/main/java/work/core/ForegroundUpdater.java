package work.core;

import android.content.Context;

import java.util.UUID;

import future.AsyncResult;

/**
 * Marks a unit of work as running in the foreground.
 */

public interface ForegroundUpdater {

    /**
     * @param context        The current {@link Context}
     * @param id             The {@link UUID} of the work that is currently running
     * @param foregroundInfo The {@link ForegroundInfo} to use
     */
    AsyncResult<Void> setForegroundAsync(
            Context context,
            UUID id,
            ForegroundInfo foregroundInfo);
}
