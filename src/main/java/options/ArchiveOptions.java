package options;

/**
 * What the zip dialog chose: the archive format ("zip", "7z" or "tar"), the output file name with
 * its suffix, the filter type of the dialog (1 keeps only images when zipping) and the password
 * typed in the dialog (null or empty for none).
 */
public class ArchiveOptions {
    public String format;
    public String outputName;
    public int filterType;
    /**
     * filterText carries the password described above.
     */
    public String filterText;
}
