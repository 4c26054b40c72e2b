package app.image2;

import android.content.res.Resources;

import config.Options;

import resource.Resource;

import bitmap.DrawableResources;

import helpers.Preconditions;

public class ResourceBitmapTransformer implements Transformation {
    /**
     * Used on every transform call; the constructor passes it through Preconditions.checkNotNull.
     */
    public final Resources resources;

    public ResourceBitmapTransformer(Resources resources) {
        this.resources = (Resources) Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        return DrawableResources.wrap(resources, resource);
    }
}
