/*
 * Declares an abstract class with no members, so it adds no behavior of its own.
 */
package loadMoreStatus;

public abstract class LoadMoreStatusMap {
}
