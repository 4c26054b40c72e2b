/*
 * Single-method callback through which code receives one File.
 */
package app.zip;

import java.io.File;

/**
 * @description：接受文件的回调
 */

public interface FileCallback {
    void onFile(File file);
}
