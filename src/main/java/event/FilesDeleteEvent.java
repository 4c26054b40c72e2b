package event;

import java.io.File;
import java.util.List;

/**
 * Posted after files were deleted.
 */
public class FilesDeleteEvent {
    /**
     * Public and unset, so it stays null until the poster fills it in.
     */
    public List<File> files;
}
