/*
 * A Glide ResourceDecoder for Drawable sources that accepts any drawable and returns it wrapped in
 * a DrawableWrapperResource. The requested width, height and options are ignored.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

/**
 *  {@link ResourceDecoder} that wraps a {@link Drawable} as a
 *  {@link Resource} without decoding it.
 */
public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public boolean handles(Drawable source, Options options) {
        return handlesDrawable(source, options);
    }

    @Nullable
    @Override
    public Resource<Drawable> decode(Drawable source, int width, int height, Options options) {
        // A null source yields null, because DrawableWrapperResource.wrap returns null for it.
        return drawableResource(source, width, height, options);
    }

    public Resource<Drawable> drawableResource(Drawable source, int width, int height, Options options) {
        return DrawableWrapperResource.wrap(source);
    }

    /**
     * Accepts every source, so this decoder never defers to another one.
     */
    public boolean handlesDrawable(Drawable source, Options options) {
        return true;
    }
}
