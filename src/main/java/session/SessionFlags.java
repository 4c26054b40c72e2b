package session;

/**
 * Flags that live for one run of the app.
 */
public abstract class SessionFlags {
    /**
     * Set once an operation result (an extracted archive, for example) has been shown.
     */
    public static boolean resultShown;
}
