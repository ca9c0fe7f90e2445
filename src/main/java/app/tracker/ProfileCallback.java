/*
 * Notified with a user id or a profile object, either of which may be null.
 */
package app.tracker;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface ProfileCallback {

    void onUserIdSet(@Nullable String userId);

    void onProfileSet(@Nullable JSONObject profile);
}
