/*
 * Holds one string: reads may return null, but writes require a non-null value.
 */
package app.tracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface StringStore {

    @Nullable
    String getStringValue();

    void setStringValue(@NonNull String value);
}
