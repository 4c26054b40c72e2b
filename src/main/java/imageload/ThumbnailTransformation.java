/*
 * A Glide bitmap transformation that centre-crops each decoded picture to the requested size with
 * TransformationUtils.centerCrop. Its cache identity is fixed: all instances count as one
 * transformation in Glide's memory and disk caches.
 */
package imageload;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops a picture to fill its thumbnail cell, keeping the centre.
 */
public class ThumbnailTransformation extends BitmapTransformation {

    /**
     * These fixed bytes are this transformation's part of Glide's disk cache key. Changing them
     * means results cached under the old key are no longer matched.
     */
    private static final byte[] ID_BYTES = "imageload.ThumbnailTransformation".getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    /**
     * Every instance equals every other one, and hashCode comes from the class name. So Glide
     * treats any two instances as the same transformation when it looks up cached results.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ThumbnailTransformation;
    }

    @Override
    public int hashCode() {
        return ThumbnailTransformation.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
