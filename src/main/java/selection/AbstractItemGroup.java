/*
 * Base for groups that wrap a list given at construction and report whether it is empty.
 */
package selection;

import java.util.List;

public abstract class AbstractItemGroup {
    public final List items;

    public AbstractItemGroup(List items) {
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    public boolean isEmpty() {
        return getItems().isEmpty();
    }
}
