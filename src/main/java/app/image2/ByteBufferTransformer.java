package app.image2;

import config.Options;

import drawable.BufferedDrawable;

import helpers.ByteBuffers;

import resource.Resource;

import bytes.BytesResource;

import java.nio.ByteBuffer;

public class ByteBufferTransformer implements Transformation {
    @Override
    public Resource transform(Resource resource, Options options) {
        // Expects a BufferedDrawable in the resource; any other type throws ClassCastException.
        ByteBuffer buffer = ((BufferedDrawable) resource.get()).getBuffer();
        return new BytesResource(ByteBuffers.toBytes(buffer));
    }
}
