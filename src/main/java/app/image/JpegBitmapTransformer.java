/*
 * Encodes a bitmap resource into a byte-array resource, as JPEG at quality 100 by default or with
 * any given format and quality.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

public class JpegBitmapTransformer implements Transformation {

    public final Bitmap.CompressFormat format;
    public final int quality;

    public JpegBitmapTransformer()
    {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public JpegBitmapTransformer(Bitmap.CompressFormat compressFormat, int quality) {
        this.format = compressFormat;
        this.quality = quality;
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        Bitmap bitmap = (Bitmap) resource.get();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Bitmap.compress writes the encoded image into the in-memory stream; quality runs 0..100
        // and lossless formats such as PNG ignore it.
        bitmap.compress(format, quality, os);
        // The input is recycled once it is encoded, so callers must not use it after transform
        // returns.
        resource.recycle();
        return new BytesResource(os.toByteArray());
    }
}
