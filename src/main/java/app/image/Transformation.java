/*
 * The single-method contract shared by the image transformers: turn one Glide Resource into
 * another, given the load Options.
 */
package app.image;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation {
    Resource transform(Resource resource, Options options);
}
