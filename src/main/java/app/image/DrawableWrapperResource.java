/*
 * Concrete DrawableResource for arbitrary drawables, built through wrap, which maps null to null.
 * Size is estimated from the intrinsic dimensions, and recycling releases nothing.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableWrapperResource extends DrawableResource<Drawable> {
    public DrawableWrapperResource(Drawable drawable) {
        super(drawable);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public static Resource<Drawable> wrap(Drawable drawable) {
        if (drawable != null) {
            return new DrawableWrapperResource(drawable);
        }
        return null;
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        // Reports the drawable's runtime class rather than Drawable.class.
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Assumes 4 bytes per pixel and clamps to at least 1; a drawable reporting -1 for width
        // and 50 for height gives -200, so the size is 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
