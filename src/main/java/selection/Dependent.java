package selection;

import java.util.Set;

/**
 * Names the classes it comes after and the classes that come after it, and whether it affects
 * the global scope.
 */
public interface Dependent {
    Set getAfterDependents();

    Set getBeforeDependents();

    boolean affectsGlobalScope();
}
