package rar;

import com.github.junrar.Junrar;
import com.github.junrar.exception.RarException;

import java.io.File;
import java.io.IOException;

/**
 * Extracts rar archives (RAR 4 and older) with junrar.
 */
public abstract class RarUtils {

    /**
     * Writes every entry of the archive into destDir, keeping the folders inside the archive.
     */
    public static void extract(String rarPath, String destDir) throws IOException, RarException {
        // Nothing is caught here; junrar's errors reach the caller as IOException or RarException.
        Junrar.extract(new File(rarPath), new File(destDir));
    }
}
