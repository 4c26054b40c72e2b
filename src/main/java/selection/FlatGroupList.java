package selection;

import java.util.ArrayList;
import java.util.List;

public class FlatGroupList extends AbstractItemGroup {
    public ArrayList items2;

    /**
     * Each element of param must be an ItemGroup; their items are concatenated in order into
     * items2, while items keeps the groups themselves.
     */
    public FlatGroupList(List param) {
        super(param);

        ArrayList items2 = new ArrayList();
        for (Object entry : (List) param) {
            ItemGroup itemGroup2 = (ItemGroup) entry;
            items2.addAll(itemGroup2.getItems());
        }
        this.items2 = items2;

    }
}
