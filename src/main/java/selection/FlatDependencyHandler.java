package selection;

import java.util.List;

/**
 * Converts list of dependents into flattened list of items.
 */
public class FlatDependencyHandler
        extends GroupBuilder {
    /**
     * Flattens a list of dependents into one list of items, grouped by each value's runtime
     * class.
     */
    public static List flattenAll(List dependents) {
        return new FlatDependencyHandler().flatten(dependents);
    }

    @Override
    public Class getGroupType(Dependent value) {
        // Groups by the exact runtime class, so each subclass forms its own group.
        return value.getClass();
    }

    @Override
    public FlatGroupList createGroupList(List list) {

        return new FlatGroupList(list);
    }

    @Override
    public ItemGroup createGroup(List list) {
        // Each group wraps its list as given.
        return new ItemGroup(list);
    }

    public List flatten(List dependents) {
        // The cast holds because createGroupList always returns a FlatGroupList.
        return ((FlatGroupList) buildGroups(dependents)).flatItems;
    }

}
