/*
 * Observes events in two shapes: a category and action with label, value, duration and channel, or
 * an event name with optional JSON.
 */
package app.tracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventListener {
    void onEventRecorded(@NonNull String category, @NonNull String action, String label, long value, long duration, String channel);

    void onEventV3(@NonNull String event, @Nullable JSONObject data);
}
