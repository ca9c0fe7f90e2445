/*
 * Receives an error report tagged with a module name; the Throwable may be null.
 */
package app.tracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ErrorCallback {
    void onError(@NonNull String module, @Nullable Throwable error);
}
