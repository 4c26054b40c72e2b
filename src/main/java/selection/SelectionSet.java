package selection;

import collection.IndexedSet;

/**
 * A selection collection sized up front by initialCapacity.
 */
public class SelectionSet extends IndexedSet {
    public SelectionSet(int initialCapacity) {
        super(initialCapacity);
    }
}
