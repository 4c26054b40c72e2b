/*
 * Holds the list passed in and returns that same reference.
 */
package selection;

import java.util.List;

public class ItemGroup {

    public final List items;

    public ItemGroup(List items) {
        this.items = items;
    }

    public List getItems() {
        return items;
    }
}
