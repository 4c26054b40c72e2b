/*
 * A list holding only the file of the DeleteObserver it is built from; FilesDeleteEvent carries it
 * after a delete succeeds.
 */
package app.zip;

import java.io.File;
import java.util.ArrayList;

//只含被删除文件的列表
public class SingleFileList extends ArrayList<File> {

    public final DeleteObserver observer;

    public SingleFileList(DeleteObserver observer) {
        super();
        this.observer = observer;
        add(observer.listener.file);
    }
}
