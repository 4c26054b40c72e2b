/*
 * Glide decoder that accepts any model and wraps the input File in a FileResource without reading
 * it, ignoring width, height and options. Both overridden methods cast to File, so a model of
 * another type throws ClassCastException.
 */
package app.decode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

import com.bumptech.glide.load.resource.file.FileResource;

public class FileDecoder implements ResourceDecoder {

    @Override
    public boolean handles(Object model, Options options) {
        return supportsFile((File) model, options);
    }

    @Override
    public Resource decode(Object input, int width, int height, Options options) {
        return decodeFile((File) input, width, height, options);
    }

    public Resource decodeFile(File file, int width, int height, Options options) {

        return new FileResource(file);
    }


    public boolean supportsFile(File file, Options options) {
        return true;
    }
}
