/*
 * Static helper that returns the Throwable held by a given ThrowableHolder, which may be null.
 */
package app.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ThrowableUtils {

    @Nullable
    public static Throwable unwrapThrowable(@NonNull ThrowableHolder holder) {
        return holder.getThrowable();
    }
}
