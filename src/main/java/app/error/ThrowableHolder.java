/*
 * Abstract base for objects that expose a Throwable through getThrowable.
 */
package app.error;

public abstract class ThrowableHolder {

    public abstract Throwable getThrowable();

}
