/*
 * Delivers an IdInfo holding a nullable deviceId; onIdsLoaded may be called on any thread, so
 * handlers cannot assume the main one.
 */
package app.tracker;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IdCallback {
    @AnyThread
    void onIdsLoaded(@NonNull IdInfo idInfo);

    final class IdInfo {
        @Nullable
        public final String deviceId;

        public IdInfo(@Nullable String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
