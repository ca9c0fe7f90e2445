/*
 * Callbacks around sending: success with a batch id, failure with an error text, session changes,
 * batch results and request completion.
 */
package app.tracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public interface SendCallback {
    void onSendSuccess(@NonNull String batchId, @NonNull String events, @NonNull String headers);

    void onSendFailed(@NonNull String events, @NonNull String error);

    void onSessionChanged(boolean active, @NonNull JSONObject sessParams);

    /**
     * Declares JSONException, so callers must catch or propagate it; batchId is the only one of
     * its strings that may be null.
     */
    void onBatchEvent(boolean success, @Nullable String batchId, @NonNull String first, @NonNull String second, @NonNull String third, @NonNull String fourth, @NonNull String fifth) throws JSONException;

    void onRequestDone(boolean success, @Nullable JSONObject response);
}
