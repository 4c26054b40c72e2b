/*
 * Dispatches a drawable resource by its concrete type. A BitmapDrawable's bitmap is rewrapped as a
 * pooled BitmapResource and passed to bitmapTransformer. A GifDrawable resource goes unchanged to
 * drawableTransformer. This lets one Transformation handle both image kinds, e.g. pairing
 * JpegBitmapTransformer with ByteBufferTransformer so that either kind ends up as bytes.
 */
package app.image;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.engine.Resource;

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
        // Only BitmapDrawable and GifDrawable are handled; any other drawable yields null, so
        // callers must handle a null result.
        Drawable current = (Drawable) resource.get();
        if (current instanceof BitmapDrawable) {
            // BitmapResource.obtain ties the bitmap to the pool, so recycling the new resource
            // returns the bitmap there; the original drawable resource is not recycled here.
            return bitmapTransformer.transform(BitmapResource.obtain(((BitmapDrawable) current).getBitmap(), pool), options);
        } else if (current instanceof GifDrawable) {
            return drawableTransformer.transform(passthrough(resource), options);
        }

        return null;
    }

    public static Resource passthrough(Resource resource) {
        return resource;
    }
}
