package event;

import java.io.File;

/**
 * Posted after a file was renamed.
 */
public class FileRenameEvent {
    public final File oldFile;
    public final File newFile;

    public FileRenameEvent(File oldFile, File newFile) {
        this.oldFile = oldFile;
        // Both fields are final and set only here.
        this.newFile = newFile;
    }
}
