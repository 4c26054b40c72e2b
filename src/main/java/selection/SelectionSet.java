package selection;

import com.vladsch.flexmark.util.collection.OrderedMap;

/**
 * A selection collection sized up front by initialCapacity.
 */
public class SelectionSet extends OrderedMap {
    public SelectionSet(int initialCapacity) {
        super(initialCapacity);
    }
}
