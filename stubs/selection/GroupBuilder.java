// Stand-in for the base class of selection.FlatDependencyHandler, the app's copy of flexmark-util's
// dependency resolver (DependencyHandler). The copy uses its own types (Dependent,
// DependentItem, ItemGroup, DependentItemMap), which the flexmark class does not take, so this
// base is written here. Each Dependent names the group types it comes after
// (getAfterDependents) and the ones that come after it (getBeforeDependents); buildGroups puts
// them into stages, each stage after the ones it needs.
package selection;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class GroupBuilder {

    public abstract Class getGroupType(Dependent value);

    public abstract AbstractItemGroup createGroupList(List list);

    public abstract ItemGroup createGroup(List list);

    public AbstractItemGroup buildGroups(List selectables) {
        DependentItemMap keys = new DependentItemMap(selectables.size());
        List items = new ArrayList();
        for (Object entry : selectables) {
            Dependent value = (Dependent) entry;
            Class type = getGroupType(value);
            DependentItem item = new DependentItem(items.size(), value, type, value.affectsGlobalScope());
            keys.put(type, item);
            items.add(item);
        }
        for (Object entry : items) {
            DependentItem item = (DependentItem) entry;
            Dependent value = (Dependent) item.dependent;
            for (Object type : orEmpty(value.getAfterDependents())) {
                DependentItem before = (DependentItem) keys.get(type);
                if (before != null) {
                    item.addDependency(before);
                    before.addDependent(item);
                }
            }
            for (Object type : orEmpty(value.getBeforeDependents())) {
                DependentItem after = (DependentItem) keys.get(type);
                if (after != null) {
                    after.addDependency(item);
                    item.addDependent(after);
                }
            }
        }
        List groups = new ArrayList();
        List pending = new ArrayList(items);
        while (!pending.isEmpty()) {
            // A stage holds every item whose predecessors are all in earlier stages.
            List ready = new ArrayList();
            for (Object entry : pending) {
                if (!((DependentItem) entry).hasDependencies()) {
                    ready.add(entry);
                }
            }
            if (ready.isEmpty()) {
                throw new IllegalStateException("Circular dependency among " + pending.size() + " items");
            }
            List stage = new ArrayList();
            for (Object entry : ready) {
                DependentItem item = (DependentItem) entry;
                pending.remove(item);
                stage.add(item.dependent);
            }
            for (Object entry : ready) {
                DependentItem item = (DependentItem) entry;
                if (item.hasDependents()) {
                    for (int i = item.dependents.nextSetBit(0); i >= 0; i = item.dependents.nextSetBit(i + 1)) {
                        ((DependentItem) items.get(i)).removeDependency(item);
                    }
                }
            }
            groups.add(createGroup(stage));
        }
        return createGroupList(groups);
    }

    private static Set orEmpty(Set set) {
        return set == null ? java.util.Collections.emptySet() : set;
    }
}
