/*
 * Loads a drawable by resource id, first through AppCompatResources and then through
 * ResourcesCompat. The first context decides whether a failure may be retried in another package;
 * the fetch context supplies the resources.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.appcompat.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

public abstract class DrawableLoader {

    /**
     * Process-wide switch shared across threads; once AppCompat classes are found missing it stays
     * false, and every later call goes straight to the Resources path.
     */
    public static volatile boolean useNewDrawableApi = true;

    @SuppressWarnings("deprecation")
    @Nullable
    public static Drawable loadDrawable(@NonNull Context context, @DrawableRes int id, @Nullable Resources.Theme theme) {
        // The same context serves as both the calling and the fetching context, so the
        // cross-package retry below never applies to this method.
        return loadDrawableWithFallback(context, context, id, theme);
    }

    @Nullable
    public static Drawable loadDrawableNoTheme(@NonNull Context context, @NonNull Context fetchContext, @DrawableRes int id) {
        // With no theme passed, the Resources fallback uses the fetch context's own theme.
        return loadDrawableWithFallback(context, fetchContext, id, null /*theme*/);
    }

    @SuppressWarnings("deprecation")
    @Nullable
    public static Drawable loadDrawableWithFallback(
            @NonNull Context context, @NonNull Context fetchContext, @DrawableRes int id,
            @Nullable Resources.Theme theme) {
        try {
            if (useNewDrawableApi) {
                return loadFromAppCompat(fetchContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            useNewDrawableApi = false;
        } catch (IllegalStateException e) {
            // The drawable is loaded through the fetch context only when it comes from a different
            // package; for the app's own package the exception is rethrown.
            if (!context.getPackageName().equals(fetchContext.getPackageName())) {
                // The resources belong to another package, so load them directly with the fetch context.
                return ContextCompat.getDrawable(fetchContext, id);
            } else {
                // We're already loading the resources with the app's context, so just fail.
                throw e;
            }
        } catch (Resources.NotFoundException e) {
            // Something went wrong using drawable compat, pass through to try and load with the Resources API.
        }

        // A null theme is replaced with the fetch context's theme so that theme attributes in the
        // drawable can still resolve.
        if (theme == null) {
            theme = fetchContext.getTheme();
        }
        return loadFromResources(fetchContext, id /*resourceId*/, theme);
    }

    @Nullable
    public static Drawable loadFromResources(@NonNull Context context, @DrawableRes int id,
                                             @Nullable Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), id, theme);
    }

    @Nullable
    public static Drawable loadFromAppCompat(@NonNull Context context, @DrawableRes int id,
                                             @Nullable Resources.Theme theme) {
        // Wrapping the context applies the given theme to the AppCompat lookup; with no theme the
        // context's own theme is used.
        if (theme != null) {
            context = new ContextThemeWrapper(context, theme);
        }
        return AppCompatResources.getDrawable(context, id);
    }
}
