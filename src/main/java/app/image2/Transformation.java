package app.image2;

import config.Options;

import resource.Resource;

/**
 * Converts one resource into another; implementations may recycle the input or return null.
 */
public interface Transformation {
    Resource transform(Resource resource, Options options);
}
