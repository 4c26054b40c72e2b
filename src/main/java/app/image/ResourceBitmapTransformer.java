/*
 * Wraps a bitmap resource in a LazyBitmapDrawableResource so it can be used as a drawable, with
 * Resources checked non-null at construction.
 */
package app.image;

import android.content.res.Resources;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.util.Preconditions;

public class ResourceBitmapTransformer implements Transformation {
    public final Resources resources;

    public ResourceBitmapTransformer(Resources resources) {
        this.resources = (Resources) Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        // The returned resource builds its drawable lazily from the wrapped bitmap resource, which
        // it keeps.
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }
}
