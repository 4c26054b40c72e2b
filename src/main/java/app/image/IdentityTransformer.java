/*
 * A Transformation that returns its input resource as is, shared through INSTANCE, for branches
 * that need no conversion.
 */
package app.image;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class IdentityTransformer implements Transformation {
    public static final IdentityTransformer INSTANCE = new IdentityTransformer();

    public static Transformation getInstance() {
        return INSTANCE;
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        return resource;
    }
}
