package app.image2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import bitmap.BitmapResources;

import config.Options;

import drawable.BufferedDrawable;

import pool.BitmapPool;

import resource.Resource;

public final class DrawableTransformer implements Transformation {

    public final Transformation bitmapTransformer;
    public final Transformation drawableTransformer;
    public final BitmapPool pool;

    public DrawableTransformer(BitmapPool pool, Transformation bitmapTransformer,
                               Transformation drawableTransformer) {
        this.pool = pool;
        this.bitmapTransformer = bitmapTransformer;
        this.drawableTransformer = drawableTransformer;
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        // Only BitmapDrawable and BufferedDrawable are handled; any other drawable yields null, so
        // callers must handle a null result.
        Drawable current = (Drawable) resource.get();
        if (current instanceof BitmapDrawable) {
            // The bitmap is re-wrapped with the pool before the bitmap transformation runs.
            return bitmapTransformer.transform(BitmapResources.obtain(((BitmapDrawable) current).getBitmap(), pool), options);
        } else if (current instanceof BufferedDrawable) {
            return drawableTransformer.transform(passthrough(resource), options);
        }

        return null;
    }

    public static Resource passthrough(Resource resource) {
        return resource;
    }
}
