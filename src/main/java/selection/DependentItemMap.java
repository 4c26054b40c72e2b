package selection;

import com.vladsch.flexmark.util.collection.OrderedMap;

/**
 * The dependent items by their class, in insertion order, sized up front by initialCapacity.
 */
public class DependentItemMap extends OrderedMap {
    public DependentItemMap(int initialCapacity) {
        // Keys and values are raw Objects; nothing here checks their types.
        super(initialCapacity);
    }
}
