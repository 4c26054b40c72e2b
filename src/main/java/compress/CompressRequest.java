package compress;

/**
 * Name of the 7z file to write and its password (null or empty for none).
 */
public class CompressRequest {
    /**
     * Both fields start as null until the caller sets them.
     */
    public String fileName;
    public String password;
}
