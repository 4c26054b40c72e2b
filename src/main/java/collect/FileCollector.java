package collect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the files of one kind (see FileChecker) found under the folders it is given.
 */
public class FileCollector {
    private final int type;
    private final List<File> results = new ArrayList<>();

    public FileCollector(int type) {
        this.type = type;
    }

    public void collect(File dir) {
        // Results accumulate across calls. Collecting a folder twice adds its files twice, and
        // getResults returns this same list.
        results.addAll(FileChecker.getInstance().scan(type, dir));
    }

    public List<File> getResults() {
        return results;
    }
}
