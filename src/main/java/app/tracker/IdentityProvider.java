/*
 * Supplies an app identifier and an install identifier, either of which may be null.
 */
package app.tracker;

import androidx.annotation.Nullable;

public interface IdentityProvider {
    @Nullable
    String getAppIdentifier();

    @Nullable
    String getInstallIdentifier();
}
