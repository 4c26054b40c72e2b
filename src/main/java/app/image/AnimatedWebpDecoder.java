/*
 * Adds animated WebP support to Glide. The two factory methods return ResourceDecoders for
 * ByteBuffer and InputStream sources, each wrapping a new AnimatedWebpDecoder. Glide first calls
 * handles, which asks the header parsers for the image type and accepts only ANIMATED_WEBP. decode
 * then passes the data to the platform ImageDecoder and wraps the result in
 * AnimatedDrawableResource. A drawable that is not an AnimatedImageDrawable fails the decode with
 * an IOException instead of producing a resource.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes animated WebP data into {@link AnimatedImageDrawable} resources through {@link ImageDecoder}.
 */
public final class AnimatedWebpDecoder {
    /**
     * Header parsers consulted in order by ImageHeaderParserUtils to detect the image type.
     */
    public final List<ImageHeaderParser> parsers;
    /**
     * Byte-array pool that the stream-based type check uses for its read buffer.
     */
    public final ArrayPool arrayPool;

    public AnimatedWebpDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    public static ResourceDecoder<ByteBuffer, ?> forByteBuffer(List<ImageHeaderParser> parsers,
                                                               ArrayPool arrayPool) {
        return new ByteBufferWebpDecoder(new AnimatedWebpDecoder(parsers, arrayPool));
    }

    public static ResourceDecoder<InputStream, ?> forStream(List<ImageHeaderParser> parsers,
                                                            ArrayPool arrayPool) {
        return new StreamWebpDecoder(new AnimatedWebpDecoder(parsers, arrayPool));
    }

    /**
     * DefaultOnHeaderDecodedListener applies the requested size and the Glide options to the
     * decoder once the header is known.
     */
    public Resource<Drawable> decode(ImageDecoder.Source source, int requestedWidth, int requestedHeight,
                                     Options options) throws IOException {
        final Drawable imageResource = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(requestedWidth, requestedHeight, options));
        // An animated WebP can still yield a plain drawable from the platform; that case is
        // rejected so that callers only ever get an animated resource from here.
        if (imageResource instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) imageResource);
        } else {
            throw new IOException("Received unexpected drawable type for animated webp, failing: " + imageResource);
        }
    }

    /**
     * Only the header is inspected; the decode itself happens later in StreamWebpDecoder.decode.
     */
    public boolean isAnimatedWebpStream(InputStream imageStream) throws IOException {
        return isWebpType(ImageHeaderParserUtils.getType(parsers, imageStream, arrayPool));
    }

    public boolean isAnimatedWebpBuffer(ByteBuffer buffer) throws IOException {
        return isWebpType(ImageHeaderParserUtils.getType(parsers, buffer));
    }

    /**
     * Static WebP and every other type return false, so Glide falls through to its other decoders
     * for them.
     */
    public final boolean isWebpType(ImageHeaderParser.ImageType imageType) {
        return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }

    public static final class StreamWebpDecoder implements ResourceDecoder<InputStream, Drawable> {
        public final AnimatedWebpDecoder decoder;

        public StreamWebpDecoder(AnimatedWebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public boolean handles(InputStream source, Options options) throws IOException {
            return decoder.isAnimatedWebpStream(source);
        }

        @Override
        public Resource<Drawable> decode(InputStream source, int width, int height,
                                         Options options) throws IOException {
            // The whole stream is read into memory first, because ImageDecoder.createSource
            // accepts a ByteBuffer here but not an InputStream.
            ByteBuffer byteBuffer = ByteBufferUtil.fromStream(source);
            ImageDecoder.Source imageSource = ImageDecoder.createSource(byteBuffer);
            return decoder.decode(imageSource, width, height, options);
        }
    }

    public static final class ByteBufferWebpDecoder implements ResourceDecoder<ByteBuffer,
            Drawable> {
        public final AnimatedWebpDecoder decoder;

        public ByteBufferWebpDecoder(AnimatedWebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public boolean handles(ByteBuffer source, Options options) throws IOException {
            return decoder.isAnimatedWebpBuffer(source);
        }

        @Override
        public Resource<Drawable> decode(ByteBuffer source, int width, int height,
                                         Options options) throws IOException {
            // The buffer is handed straight to ImageDecoder without copying it first.
            ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
            return decoder.decode(imageSource, width, height, options);
        }
    }

    public static final class AnimatedDrawableResource implements Resource<Drawable> {

        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @NonNull
        @Override
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @NonNull
        @Override
        public AnimatedImageDrawable get() {
            return drawable;
        }

        @Override
        public int getSize() {
            // Estimates memory as width times height times 4 bytes per ARGB_8888 pixel, doubled;
            // for example 100 by 100 gives 100 * 100 * 4 * 2 = 80000 bytes.
            return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight()
                    * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
        }

        @Override
        public void recycle() {
            // Stops playback and drops the animation callbacks so the drawable no longer drives
            // frame updates after Glide releases it.
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }
    }
}
