package selection;

import java.util.BitSet;

/**
 * A node of a dependency graph: its own bit index, plus bit sets of the items it depends on and of
 * those depending on it.
 */
public class DependentItem {
    /**
     * Index is the bit position this item occupies in another item's dependencies and dependents.
     */
    public final int index;
    public final Object dependent;
    public final Class dependentClass;
    final public boolean isGlobalScope;
    /**
     * Keeps track of dependencies by their index.
     */
    public BitSet dependencies;
    public BitSet dependents;
    public DependentItem(int index, Object dependent, Class dependentClass, boolean isGlobalScope) {
        this.index = index;
        this.dependent = dependent;
        this.dependentClass = dependentClass;
        this.isGlobalScope = isGlobalScope;
    }

    /**
     * Mark item as a dependency in dependencies. bits are retrieved from dependency's
     * index.
     */
    public void addDependency(DependentItem dependency) {
        // The bit sets are created lazily on first mark, so a null set means nothing has been
        // marked.
        if (dependencies == null) {
            dependencies = new BitSet();
        }

        // Setting a bit that is already set changes nothing, so repeated adds are harmless.
        dependencies.set(dependency.index);
    }

    /**
     * Mark item as a dependent in dependents. bits retrieved from dependent's
     * index.
     */
    public void addDependent(DependentItem dependent) {
        if (dependents == null) {
            dependents = new BitSet();
        }

        dependents.set(dependent.index);
    }

    public boolean hasDependencies() {
        // A set may exist with every bit cleared, so emptiness is checked by scanning, not by
        // null.
        return dependencies != null && dependencies.nextSetBit(0) != -1;
    }

    public boolean hasDependents() {
        return dependents != null && dependents.nextSetBit(0) != -1;
    }

    /**
     * Clears the dependency's bit and returns whether any other dependency is left; with no set,
     * returns false.
     */
    public boolean removeDependency(DependentItem dependency) {
        if (dependencies != null) {
            // Clearing an index that was never set is a no-op.
            dependencies.clear(dependency.index);
        }

        return hasDependencies();
    }
}
