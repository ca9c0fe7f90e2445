/*
 * Follows timed events by category: start and end may carry JSON params, while cancel carries only
 * a timestamp and the category.
 */
package app.tracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface TimedEventListener {
    void onEventStart(long timestamp, @NonNull String category, @Nullable JSONObject params);

    void onEventCancel(long timestamp, @NonNull String category);

    void onEventEnd(long timestamp, @NonNull String category, @Nullable JSONObject params);
}
