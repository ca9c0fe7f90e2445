/*
 * Reports sent, failed and batch-sent outcomes, each carrying a JSON payload that may be null.
 */
package app.tracker;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventResultCallback {
    void onEventSent(@Nullable JSONObject event);

    void onEventFailed(@Nullable JSONObject failedEvent);

    void onBatchSent(@Nullable JSONObject batch);
}
