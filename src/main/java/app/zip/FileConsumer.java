package app.zip;

import java.io.File;

/**
 * 文件消费
 */
public interface FileConsumer {
    //表示对传入的文件进行操作
    void onFile(File file);
}
