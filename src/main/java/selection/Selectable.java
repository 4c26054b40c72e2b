package selection;

import java.util.Set;

/**
 * Exposes selected and disabled key sets and whether selection is on.
 */
public interface Selectable {
    Set getSelectedKeys();

    Set getDisabledKeys();

    boolean isSelectionEnabled();
}
