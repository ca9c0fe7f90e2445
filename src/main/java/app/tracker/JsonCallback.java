/*
 * Deprecated callback that receives a non-null header as a JSONObject.
 */
package app.tracker;

import androidx.annotation.NonNull;

import org.json.JSONObject;

@Deprecated
public interface JsonCallback {
    void onHeaderReady(@NonNull JSONObject header);
}
