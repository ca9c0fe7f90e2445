/*
 * Supplies a header map for a given Level, or null.
 */
package app.tracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.Level;

import java.util.HashMap;

public interface HeaderProvider {
    @Nullable
    HashMap<String, String> provideHeaders(@NonNull Level level);
}
