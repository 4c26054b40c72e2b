package selection;

import java.util.ArrayList;
import java.util.List;

public class FlatGroupList extends AbstractItemGroup {
    public ArrayList flatItems;

    /**
     * Each element of groups must be an ItemGroup; their items are concatenated in order into
     * flatItems, while items keeps the groups themselves.
     */
    public FlatGroupList(List groups) {
        super(groups);

        ArrayList flatItems = new ArrayList();
        for (Object entry : groups) {
            ItemGroup group = (ItemGroup) entry;
            flatItems.addAll(group.getItems());
        }
        this.flatItems = flatItems;

    }
}
