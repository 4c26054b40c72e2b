/*
 * Turns a GIF drawable resource into a byte-array resource made from the GifDrawable's buffer.
 */
package app.image;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.nio.ByteBuffer;

public class ByteBufferTransformer implements Transformation {
    @Override
    public Resource transform(Resource resource, Options options) {
        // Expects a GifDrawable in the resource; any other type throws ClassCastException.
        ByteBuffer buffer = ((GifDrawable) resource.get()).getBuffer();
        // Wraps the bytes from ByteBufferUtil.toBytes in a new BytesResource; unlike
        // JpegBitmapTransformer, this does not recycle the input resource.
        return new BytesResource(ByteBufferUtil.toBytes(buffer));
    }
}
