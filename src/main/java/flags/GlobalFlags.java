package flags;

/**
 * Flags shared between screens.
 */
public abstract class GlobalFlags {
    /**
     * Set when a screen wrote new files (an archive, for example), so that file lists reload.
     */
    public static boolean filesChanged;
}
