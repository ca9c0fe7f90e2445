/*
 * Notified of a session's start by numeric id, of its end, and of session data that may be null.
 */
package app.tracker;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface SessionListener {
    void onSessionStart(long sessionId);

    void onSessionEnd();

    void onSessionData(@Nullable JSONObject data);
}
