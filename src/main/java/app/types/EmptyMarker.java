/*
 * Provides EMPTY, a single shared anonymous instance of this method-less interface.
 */
package app.types;

public interface EmptyMarker {
    EmptyMarker EMPTY = new EmptyMarker() {
    };
}
