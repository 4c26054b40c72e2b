package event;

import java.util.Map;

/**
 * Posted after files were moved: maps each old path to its new path.
 */
public class FileMoveEvent {
    public final Map<String, String> pathMap;

    public FileMoveEvent(Map<String, String> pathMap) {
        // The map is stored as given, not copied, so later changes to it show here.
        this.pathMap = pathMap;
    }
}
