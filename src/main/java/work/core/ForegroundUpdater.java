package work.core;

import android.content.Context;

import java.util.UUID;

import androidx.work.ForegroundInfo;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Marks a unit of work as running in the foreground.
 */

public interface ForegroundUpdater {

    /**
     * @param context        The current {@link Context}
     * @param id             The {@link UUID} of the work that is currently running
     * @param foregroundInfo The {@link ForegroundInfo} to use
     */
    ListenableFuture<Void> setForegroundAsync(
            Context context,
            UUID id,
            ForegroundInfo foregroundInfo);
}
