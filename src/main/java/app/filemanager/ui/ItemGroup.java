/*
 * Holds the outcome of a move or copy, and exposes its values as a list of paths.
 */
package app.filemanager.ui;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 文件分组计算产物
 */

public class ItemGroup {
    @Nullable
    public Map<String, String> itemsByKey;
    public boolean multiSelect;

    public List<String> getItems() {
        List<String> items = new ArrayList<>();
        // A missing map yields an empty, modifiable list instead of null.
        if (itemsByKey == null) {
            return items;
        }
        items.addAll(itemsByKey.values());
        return items;
    }
}
