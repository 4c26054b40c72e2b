package app.decode;

import b2.i_2;
import b2.k_2;

import d2.v_2;

import java.io.File;

import app.decode.b_2;

public class FileDecoder implements k_2 {

    /**
     * The model is cast without a check, so anything but a File throws ClassCastException.
     */
    @Override
    public boolean b(Object model, i_2 options) {
        return supportsFile((File) model, options);
    }

    @Override
    public v_2 a(Object input, int width, int height, i_2 options) {
        return decodeFile((File) input, width, height, options);
    }

    /**
     * width, height and options are ignored; the result depends only on the file.
     */
    public v_2 decodeFile(File file, int width, int height, i_2 options) {

        return new b_2(file);
    }


    /**
     * Every File is accepted whatever the options.
     */
    public boolean supportsFile(File file, i_2 options) {
        return true;
    }
}
